/*
 * Stand-in for the account sign-in service (phone and password, SMS or third-party login against
 * the cloud), which is not rebuilt here: the app has no login screen, and the start takes the
 * signed-in account from this class. Its values come from the system properties signin.id,
 * signin.phone, signin.name, signin.token, signin.mesh, signin.region and signin.key (the session key
 * of this sign-in), or the defaults below.
 */
package com.cyvatix.signin;

import com.cyvatix.uled.model.dbModel.DbUser;

import java.util.UUID;

public final class SignInService {

    private SignInService() {
    }

    /** The account that is signed in. Its mesh password is left for the app to derive. */
    public static DbUser signedInAccount() {
        DbUser user = new DbUser();
        user.setId(Long.parseLong(System.getProperty("signin.id", "1")));
        user.setPhone(System.getProperty("signin.phone", "10000000000"));
        user.setName(System.getProperty("signin.name", "uLED user"));
        user.setPassword(System.getProperty("signin.password", "uled1234")); // its password: signin.password
        user.setToken(System.getProperty("signin.token", "token-1"));
        user.setControlMeshName(System.getProperty("signin.mesh", "uled_mesh"));
        user.setLast_region_id(System.getProperty("signin.region", "1"));
        user.setLast_authorizer_user_id(String.valueOf(user.getId()));
        user.setLogin_state_key(System.getProperty("signin.key", UUID.randomUUID().toString()));
        return user;
    }
}
