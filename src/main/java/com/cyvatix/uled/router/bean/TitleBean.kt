/*
 * Holds a mutable title paired with a checked flag.
 */
package com.cyvatix.uled.router.bean

class TitleBean {
    var title: String
    var isChexked: Boolean

    constructor(title: String, isChexked: Boolean) {
        this.title = title
        this.isChexked = isChexked
    }
}
