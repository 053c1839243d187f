/*
 * Drives the conversation feature from home under Robolectric. talk() opens a new room from the
 * conversation tab, answers person 1's speech-recogniser request with one phrase, and submits
 * person 2's line through the input dialog. storedMessages() reads the message table back so the
 * database can be compared with what the room lists. The tests then cover editing a message and
 * changing a language inside a room, reopening and deleting a room from the tab, and finding a
 * room through the history search.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import pion.tech.translate.framework.database.entities.Message;
import pion.tech.translate.framework.presentation.chooseLanguageTranslate.ChooseLanguageBottomSheet;
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment;
import pion.tech.translate.framework.presentation.home.HomeFragment;
import pion.tech.translate.framework.presentation.home.pager.pagerConversation.PagerConversationFragment;
import pion.tech.translate.framework.presentation.home.pager.pagerNoted.PagerNotedFragment;

/** Conversation tab, two-person conversation, conversation history. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {



    /**
     * Switches home to the conversation tab through the bottom-bar button and returns that page
     * once the app has settled.
     */
    private static PagerConversationFragment conversationTab(AppRobot robot) {
        ((HomeFragment) robot.screen()).getBinding().btnConversation.performClick();
        robot.idle();
        return robot.page(PagerConversationFragment.class);
    }

    private static List<Message> storedMessages() {
        AtomicReference<List<Message>> result = new AtomicReference<>();
        // The DAO query runs through offMainThread inside a lambda, and a lambda cannot assign a
        // local variable, so the AtomicReference carries the list out to be read afterwards.
        AppRobot.offMainThread(() -> result.set(AppRobot.component().messageDAO().getAllDummies()));
        return result.get();
    }

    /** From the conversation tab: a new conversation where person 1 speaks and person 2 types. */
    private static DetailConversationFragment talk(AppRobot robot, String spoken, String typed) {
        conversationTab(robot).getBinding().btnStartNewCon.performClick();
        robot.idle();
        // Fails early if the new-conversation button did not lead to the detail screen, since
        // every later step looks up views on it.
        assertEquals(R.id.detailConversationFragment, robot.destination());

        // Person 1's speak button starts speech recognition for a result. The test checks that the
        // intent asks for Vietnamese ("vi") and answers it as the recogniser would, with a single
        // recognised phrase.
        robot.click(R.id.iv_left_person_speak);
        ShadowActivity activity = shadowOf(robot.activity);
        Intent speech = activity.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals("vi", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> heard = new ArrayList<>(List.of(spoken));
        activity.receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        robot.idle();

        // Person 2 types instead: the latest dialog's edtBody receives the text and btnConfirm
        // submits it.
        robot.click(R.id.btnInPutTextRight);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edtBody)).setText(typed);
        input.findViewById(R.id.btnConfirm).performClick();
        robot.idle();
        return (DetailConversationFragment) robot.screen();
    }

    /**
     * Assumes the confirmation dialog is the first child fragment of host, and taps its tv_submit.
     */
    private static void confirmDelete(AppRobot robot, Fragment host) {
        DialogFragment confirm = (DialogFragment) host.getChildFragmentManager().getFragments().get(0);
        confirm.requireDialog().findViewById(R.id.tv_submit).performClick();
        robot.idle();
    }

    @Test
    public void spokenAndTypedTurnsAreStoredTranslatedAndListed() {
        AppRobot robot = AppRobot.startAtHome();
        DetailConversationFragment screen = talk(robot, "buna ziua", "good day");

        // Messages are stored in turn order with typePerson 1 and 2 in the same chat room. Each
        // translation reads "[source>target] TEXT IN CAPITALS", so person 1's "buna ziua" going
        // from vi to en is stored as "[vi>en] BUNA ZIUA".
        List<Message> stored = storedMessages();
        assertEquals(2, stored.size());
        assertEquals("[vi>en] BUNA ZIUA", stored.get(0).getContentTranslate());
        assertEquals(1, stored.get(0).getTypePerson());
        assertEquals("[en>vi] GOOD DAY", stored.get(1).getContentTranslate());
        assertEquals(2, stored.get(1).getTypePerson());
        assertEquals(stored.get(0).getChatRoomId(), stored.get(1).getChatRoomId());

        RecyclerView list = screen.getBinding().rvMain;
        // The adapter holds the same messages as the table, and both rows are attached to the
        // list.
        assertEquals(stored, screen.getAdapter().getCurrentList());
        assertEquals(2, list.getChildCount());

        // Editing a message translates the new text again.
        list.getChildAt(0).findViewById(R.id.btnEditText).performClick();
        // The edit button on the first row opens a dialog with the same edtBody/btnConfirm pair.
        // Confirming "buna seara" stores a fresh translation "[vi>en] BUNA SEARA".
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtBody)).setText("buna seara");
        edit.findViewById(R.id.btnConfirm).performClick();
        robot.idle();
        assertEquals("[vi>en] BUNA SEARA", storedMessages().get(0).getContentTranslate());

        // Person 2 picks Arabic: a status row is stored and listed.
        robot.click(R.id.btn_right_language);
        // The language sheet is taken as the room's first child fragment. Tapping its first row
        // selects Arabic, as the assertions that follow show.
        ChooseLanguageBottomSheet sheet = (ChooseLanguageBottomSheet) screen.getChildFragmentManager().getFragments().get(0);
        sheet.getBinding().rvMain.getChildAt(0).performClick();
        robot.idle();
        assertEquals("Person 2 changed language to Arabic", storedMessages().get(2).getTextStatusChangeLanguage());
        assertEquals("Arabic", screen.getBinding().tvLanguagePersonRight.getText().toString());
        // The status row appended at position 2 is listed with view type 3, apart from the two
        // message rows.
        assertEquals(3, list.getAdapter().getItemViewType(2));
    }

    @Test
    public void conversationTabOpensTheRoomAndDeletesItAfterConfirming() {
        AppRobot robot = AppRobot.startAtHome();
        talk(robot, "buna ziua", "good day");
        // Back to home so that the conversation tab can list the room just made.
        robot.click(R.id.iv_back);
        PagerConversationFragment tab = conversationTab(robot);
        RecyclerView rooms = tab.getBinding().rvMain;
        assertEquals(1, rooms.getAdapter().getItemCount());
        // With one room listed, the empty-state image is hidden.
        assertTrue(!tab.getBinding().ivEmptyCons.isShown());

        rooms.getChildAt(0).performClick();
        robot.idle();
        DetailConversationFragment opened = (DetailConversationFragment) robot.screen();
        assertEquals(2, opened.getAdapter().getItemCount());
        // An opened room asks first: no reward video fills, so the turn goes on to the recogniser.
        robot.click(R.id.iv_left_person_speak);
        assertEquals(null, shadowOf(robot.activity).getNextStartedActivityForResult());
        DialogFragment gate = (DialogFragment) opened.getChildFragmentManager().getFragments().get(0);
        gate.requireDialog().findViewById(R.id.tv_watch_video).performClick();
        robot.idle();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(robot.activity).getNextStartedActivityForResult().intent.getAction());
        robot.click(R.id.iv_back);

        tab = conversationTab(robot);
        // The row's delete icon asks for confirmation first. Only after tv_submit is the room gone
        // and the empty-state image shown.
        tab.getBinding().rvMain.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        robot.idle();
        confirmDelete(robot, tab);
        assertEquals(0, tab.getBinding().rvMain.getAdapter().getItemCount());
        assertTrue(tab.getBinding().ivEmptyCons.isShown());
    }

    @Test
    public void historySearchFindsARoomByAWordOfItsMessages() {
        AppRobot robot = AppRobot.startAtHome();
        talk(robot, "buna ziua", "good day");
        robot.click(R.id.iv_back);
        ((HomeFragment) robot.screen()).getBinding().btnNote.performClick();
        robot.idle();
        robot.page(PagerNotedFragment.class).getBinding().btnCon.performClick();
        robot.idle();
        assertEquals(R.id.zenvoTecFragment, robot.destination());
        RecyclerView rooms = robot.activity.findViewById(R.id.rv_main);
        EditText search = robot.activity.findViewById(R.id.edt_search);

        // A phrase found in no message leaves the list empty. "Day" finds the room although the
        // stored texts spell it "day" and "DAY", so the match ignores case.
        search.setText("nothing like it");
        robot.idle();
        assertEquals(0, rooms.getAdapter().getItemCount());
        search.setText("Day");
        robot.idle();
        assertEquals(1, rooms.getAdapter().getItemCount());

        // Opening a room from the search results shows the detail screen with both messages.
        rooms.getChildAt(0).performClick();
        robot.idle();
        assertEquals(R.id.detailConversationFragment, robot.destination());
        assertEquals(2, ((DetailConversationFragment) robot.screen()).getAdapter().getItemCount());
    }
}
