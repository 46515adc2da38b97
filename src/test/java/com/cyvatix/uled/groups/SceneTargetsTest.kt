/*
 * Opens the new-scene screen, taps its group grid through the adapter listener and reads the
 * result the screen sets on confirm. The choices live in the static
 * NewSceneSetAct.commonNormalGroups, and the test reads its order and isChecked flags directly.
 */
package com.cyvatix.uled.groups

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.fragment.SceneGroupFragment
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.scene.NewSceneSetAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scene's target picker: a single group excludes "all lights", and confirm returns the choice. */
@RunWith(RobolectricTestRunner::class)
class SceneTargetsTest {

    @get:Rule
    val meshRule = GroupMeshRule()

    @Test
    fun aChosenGroupIsReturnedAndAllLightsCanNoLongerBeTicked() {
        val activity = Robolectric.buildActivity(NewSceneSetAct::class.java).setup().get()
        meshRule.idle(100)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SceneGroupFragment>().single()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<*, *>
        // The all-lights entry comes first, followed by the rule's three groups in the order they
        // were saved.
        assertEquals(listOf("All lights", "Kitchen", "Colours", "Relays"), NewSceneSetAct.commonNormalGroups.map { it.name })
        // Kitchen is ticked first, so the tap on All lights at position 0 that follows must not
        // tick it.
        grid.onItemClickListener.onItemClick(grid, View(activity), 1)
        grid.onItemClickListener.onItemClick(grid, View(activity), 0)
        assertFalse(NewSceneSetAct.commonNormalGroups[0].isChecked)
        activity.findViewById<View>(R.id.confirm).performClick()
        val result = shadowOf(activity)
        // Confirm sets RESULT_OK and puts the ticked groups, as a serializable list, under "data".
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Kitchen"), (result.resultIntent.getSerializableExtra("data") as List<DbGroup>).map { it.name })
    }
}
