/*
 * Covers screens outside the main tabs: topic pages, the first-run channel and label guide, and
 * the pop-ups shown at startup for a saved reader. Activities are built directly with Robolectric,
 * often with intent extras. For the pop-ups, a user is first saved in UserTable so that the splash
 * screen opens the app as that reader. Checks rely on recycler item types and counts, dialogs
 * found through ShadowDialog, and the stub server's per-reader records.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevex.literature.activity.LinkReadGuideActivity;
import com.zaldevex.literature.activity.LinkViewDialogActivity;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.literature.activity.SpecialZtActivity;
import com.zaldevex.literature.activity.SplashActivity;
import com.zaldevex.reader.view.activity.DialogsFirstActivity;
import com.zaldevex.reader.view.bean.ActivityTaskBean;
import com.zaldevex.reader.view.bean.User;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExtrasTest extends AppTest {

    @Test
    public void aTopicListsItsBooksUnderTheirHeadersAndAnUnknownOneIsRefused() throws Exception {
        // The topic to show is chosen by the "count_source" extra.
        Activity topic = Robolectric.buildActivity(SpecialZtActivity.class,
                new Intent().putExtra("count_source", "special_winter")).setup().get();
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.speciazt_rv);
        // The topic has seven rows; positions 0 and 4 have view types 1 and 2, so headers and
        // books share one adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(2, list.getAdapter().getItemViewType(4));
        // Each of two pulls must replace the adapter with a new one of seven rows; comparing with
        // the previous adapter's identity proves a reload happened.
        for (int round = 0; round < 2; round++) {
            RecyclerView.Adapter shown = list.getAdapter();
            pull(topic.findViewById(R.id.swiperefreshlayout), 400);
            waitFor(() -> list.getAdapter() != shown && list.getAdapter().getItemCount() == 7);
        }
        // An unknown source is refused with a toast.
        Robolectric.buildActivity(SpecialZtActivity.class, new Intent().putExtra("count_source", "nothing")).setup();
        waitForToast("专题不存在");
    }

    @Test
    public void theChannelAndLabelsChosenAreKeptThenMainOpens() throws Exception {
        Activity guide = Robolectric.buildActivity(LinkReadGuideActivity.class).setup().get();
        // Tapping this option stores "2" in ISWOMAN; the read passes "1" as its default.
        guide.findViewById(R.id.guide_nv_RLAll).performClick();
        assertEquals("2", SharedPreferencesUtil.getInstance().getString("ISWOMAN", "1"));
        // Lets the choice settle before the next button is clicked.
        Screens.idleUntil(() -> true);
        guide.findViewById(R.id.link_read_guide_btn).performClick();
        Activity labels = Screens.next(guide);
        assertTrue(labels instanceof LinkViewDialogActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup man = (ViewGroup) dialog.findViewById(R.id.tabLayout_man);
        ViewGroup middle = (ViewGroup) dialog.findViewById(R.id.tabLayout_woman);
        ViewGroup comic = (ViewGroup) dialog.findViewById(R.id.tabLayout_manhua);
        // Picks the first label of the first group, the first two of the second and the third of
        // the third. The stored JSON maps groups "1", "2" and "3" to those labels in click order.
        man.getChildAt(0).performClick();
        middle.getChildAt(0).performClick();
        middle.getChildAt(1).performClick();
        comic.getChildAt(2).performClick();
        // The label screen must open main and start nothing else after it.
        assertTrue(Screens.next(labels) instanceof MainActivity);
        assertEquals(null, Shadows.shadowOf(labels).getNextStartedActivity());
        assertEquals("{\"1\":[\"古言\"],\"2\":[\"社会\",\"校园\"],\"3\":[\"恋爱\"]}", SharedPreferencesUtil.getInstance().getString("labels"));
    }

    /** Starts the app with the reader saved on the device; it then opens the pop-ups due to it. */
    private Activity mainWith(int userid, String username) throws Exception {
        // Only the id and name are set, which is enough for the splash screen to find a saved
        // reader.
        User user = new User();
        user.setUserid(userid);
        user.setUsername(username);
        new UserTable(RuntimeEnvironment.getApplication()).insertUser(user);
        return Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void aTopicPopUpOpensItsTopic() throws Exception {
        // The activity after main is the pop-up screen. Its first dialog must hide its button and
        // open the topic when its image is clicked.
        Activity popUps = Screens.next(mainWith(1000, "reader02"));
        Dialog topicPopUp = ShadowDialog.getShownDialogs().get(0);
        assertEquals(View.GONE, topicPopUp.findViewById(R.id.tv_btn).getVisibility());
        topicPopUp.findViewById(R.id.image).performClick();
        Activity topic = Screens.next(popUps);
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.speciazt_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void aPendingPopUpShowsOnceAndItsFollowUpGivesTheCoupons() throws Exception {
        // The coupon count is saved so that the gift of five can be checked against it.
        int coupons = server.accounts.user("reader05").get("remain2").getAsInt();
        Activity main = mainWith(997, "reader05");
        Activity popUps = Screens.next(main);
        assertTrue(popUps instanceof DialogsFirstActivity);
        // Clicking the pop-up's image must lead to a gift dialog with a confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.image).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertEquals("获得书券 x5", ((TextView) gift.findViewById(R.id.tv_msg)).getText().toString());
        // The pop-up screen stays open until the gift is confirmed.
        assertTrue(!popUps.isFinishing());
        gift.findViewById(R.id.tv_confirm).performClick();
        assertTrue(popUps.isFinishing());
        // The server adds the five coupons, and main must show the new total.
        assertEquals(coupons + 5, server.accounts.user("reader05").get("remain2").getAsInt());
        waitFor(() -> ((TextView) main.findViewById(R.id.anye_book_volume_num)).getText().toString().equals(coupons + 5 + ""));
        // Starting the app again opens main and nothing after it, so the pop-up is shown only
        // once.
        Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPopUpOfAnUnknownKindLeavesNothingToWaitFor() throws Exception {
        // A single pop-up of type "4" is passed as a serializable list in a bundle; the screen
        // must finish itself during setup.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", new java.util.ArrayList<>(java.util.Collections.singletonList(
                new com.google.gson.Gson().fromJson("{\"type\":\"4\"}", ActivityTaskBean.DataBean.class))));
        Activity popUps = Robolectric.buildActivity(DialogsFirstActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        assertTrue(popUps.isFinishing());
    }
}
