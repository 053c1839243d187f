/*
 * Covers the translation history reached through home's Noted tab. Rows inserted directly into the
 * translate table are listed, the search box narrows them, and a row's delete removes it. Leaving
 * select mode gives a marked row its delete button back. openHistory() is the shared path from
 * home to the list.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;

import android.view.View;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pion.tech.translate.framework.database.entities.Translate;
import pion.tech.translate.framework.presentation.home.HomeFragment;
import pion.tech.translate.framework.presentation.home.pager.pagerNoted.PagerNotedFragment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTranslateTest {
    /** Home's Noted tab, then its translation history; returns the history list. */
    private static RecyclerView openHistory(AppRobot robot) {
        robot.click(((HomeFragment) robot.screen()).getBinding().btnNote);
        robot.click(robot.page(PagerNotedFragment.class).getBinding().btnTranslate);
        return robot.activity.findViewById(R.id.rv_main);
    }

    /** Saved translations are listed, the search box narrows them, a row's delete removes it. */
    @Test
    public void historyListsSearchesAndDeletes() {
        AppRobot robot = AppRobot.startAtHome();
        // Inserts two saved translations off the main thread before the history screen opens; they
        // differ in their texts and in the last field, 1L and 2L.
        AppRobot.offMainThread(() -> AppRobot.component().translateDAO().insert(
                new Translate(0, "good morning", "bonjour", "en", "fr", 1L),
                new Translate(0, "good night", "bonne nuit", "en", "fr", 2L)));
        RecyclerView list = openHistory(robot);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) robot.activity.findViewById(R.id.edt_search)).setText("NUIT");
        robot.idle();
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) robot.activity.findViewById(R.id.edt_search)).setText("");
        robot.idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        robot.idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A row marked in select mode gets its delete button back once select mode ends. */
    @Test
    public void rowDeleteReturnsWhenSelectModeEnds() {
        AppRobot robot = AppRobot.startAtHome();
        AppRobot.offMainThread(() -> AppRobot.component().translateDAO().insert(
                new Translate(0, "good morning", "bonjour", "en", "fr", 1L)));
        RecyclerView list = openHistory(robot);
        // tv_select enters select mode, tapping the row marks it, and tv_cancel leaves select
        // mode.
        robot.click(R.id.tv_select);
        robot.click(list.findViewHolderForAdapterPosition(0).itemView);
        robot.click(R.id.tv_cancel);
        View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
    }
}
