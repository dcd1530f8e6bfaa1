/*
 * Robolectric tests drive the home screen through MainActivity: tab switching, tool tiles that
 * launch screens, membership gating of the script button, and the folder dialog posting to a
 * MockWebServer. Each test seeds the preferences file SaveUtil reads, builds the activity and taps
 * views by id. It then checks started intents, toasts, dialogs and log lines through Robolectric
 * shadows.
 */
package com.caldefen.tcqazs

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.Color.*
import android.os.Looper.getMainLooper
import android.widget.*
import androidx.viewpager.widget.ViewPager
import com.caldefen.tcqazs.R.drawable.*
import com.caldefen.tcqazs.R.id.*
import com.caldefen.tcqazs.constant.ApiConfig
import com.caldefen.tcqazs.ui.activity.*
import com.caldefen.tcqazs.utils.SaveUtil
import okhttp3.mockwebserver.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    // Mode 0 is MODE_PRIVATE, and the file name matches SaveUtil's, so tests and app share the
    // values.
    private fun save() = RuntimeEnvironment.getApplication().getSharedPreferences("save", 0).edit()

    // The membership flag is set here, in test code alone.
    private fun start(member: Boolean = false): Activity {
        // commit writes synchronously, so the flag is stored before setup creates the activity.
        save().putBoolean("vip", member).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun Activity.tap(id: Int) = requireViewById<TextView>(id).performClick()

    // Pops the next started intent, so each call sees only launches since the previous call, or
    // null if there were none.
    private fun Activity.opened() = shadowOf(this).nextStartedActivity?.component?.className

    private fun Activity.assertTab(id: Int, background: Int, color: Int) {
        val tab = requireViewById<TextView>(id)
        // Separate getDrawable calls return distinct objects, so a shared constant state is what
        // proves they come from the same resource.
        assertEquals(getDrawable(background)!!.constantState, tab.background.constantState)
        assertEquals(color, tab.currentTextColor)
    }

    @Test
    fun startShowsBothPagesAndTabsSwitchThem() = with(start()) {
        val pager = requireViewById<ViewPager>(view_pager)
        tap(btn_my)
        assertEquals(1, pager.currentItem)
        assertTab(btn_my, bg_home_btn_check, BLACK)
        assertTab(btn_index, bg_home_btn_uncheck, WHITE)
        tap(btn_index)
        assertEquals(0, pager.currentItem)
        assertTab(btn_index, bg_home_btn_check, BLACK)
    }

    @Test
    fun toolTilesOpenTheirScreens() = with(start()) {
        mapOf(ll_video_taici to VideoToTaiCi::class, ll_pic_taici to PicToTaiCi::class, ll_yuyin_taici to RecordWavActivity::class,
            ll_delete_shui to InPaintActivity::class, ll_check_tc to BannedWordTestActivity::class).forEach { (id, screen) ->
            tap(id)
            assertEquals(screen.java.name, opened())
        }
        tap(ll_video_speed)
        // This tile starts nothing and only shows a toast.
        assertNull(opened())
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scriptButtonGatesNonMembers() {
        with(start()) {
            tap(home2_Script)
            // A non-member's first tap records the popup and shows the membership dialog, whose
            // only item opens VipOpenActivity.
            assertEquals(1, SaveUtil.popup)
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            assertEquals(VipOpenActivity::class.java.name, opened())
            tap(home2_Script)
            // With popup already 1 and taiBen 0, the same non-member now reaches the editor.
            assertEquals(TaiBenEditActivity::class.java.name, opened())
            save().putInt("taiBen", 3).commit()
            tap(home2_Script)
            // Once taiBen is 3, a second dialog appears and nothing opens; the count includes the
            // earlier dialog.
            assertEquals(2, ShadowDialog.getShownDialogs().size)
            assertNull(opened())
        }
        with(start(member = true)) {
            tap(home2_Script)
            assertEquals(TaiBenEditActivity::class.java.name, opened())
        }
    }

    @Test
    fun folderButtonPostsTheName() = MockWebServer().use { server ->
        ApiConfig.BASE_URL = server.url("/").toString()
        start().tap(home2_folder)
        assertEquals(1, SaveUtil.popup)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val activity = start(member = true)
        fun name(text: String) {
            activity.tap(home2_folder)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(dialog).view as EditText).setText(text)
            dialog.getButton(BUTTON_POSITIVE).performClick()
            shadowOf(getMainLooper()).idle()
        }
        fun logs() = ShadowLog.getLogsForTag("test").size
        fun reply(body: String, toast: String?) {
            ShadowToast.reset()
            server.enqueue(MockResponse().setBody(body))
            val expected = logs() + 2 // the JSON, then the reply
            name("剧本")
            val sent = JSONObject(server.takeRequest().body.readUtf8())
            // No token was saved, so SaveUtil's default is what gets sent.
            assertEquals("" to "剧本", sent.getString("token") to sent.getString("title"))
            // Polls up to 500 times, sleeping 10 ms while the logs are short (about five seconds
            // at most), and idles the looper each round so posted callbacks run.
            repeat(500) {
                if (logs() < expected) Thread.sleep(10)
                shadowOf(getMainLooper()).idle()
            }
            // Status 0 and non-JSON both end without a toast; the earlier reset makes null mean no
            // toast in this round.
            assertEquals(expected to toast, logs() to ShadowToast.getTextOfLatestToast())
        }
        name("  ")
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        // A blank name is rejected before any request is sent.
        assertEquals(0, server.requestCount)
        reply("{\"status\":1}", "创建成功")
        reply("{\"status\":0}", null)
        reply("not json", null)
    }
}
