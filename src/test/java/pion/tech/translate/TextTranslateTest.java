/*
 * Exercises home's Translate page against a TranslateServer whose replies read "[source>target]
 * TEXT IN CAPITALS". The field initialisers give each test a fresh app at home and the resumed
 * TextTranslateFragment. Typing in either box fills the other, and the tests cover voice input,
 * speech output, copying, stepping back, clearing, choosing and swapping languages, a code that
 * carries a region, and a failed fetch. waitForText() polls because results arrive from other
 * threads.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import co.valretra.alllanguages.databinding.ItemLanguageTranslateBinding;
import java.util.ArrayList;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pion.tech.translate.framework.TranslateEngine;
import pion.tech.translate.framework.presentation.chooseLanguageTranslate.ChooseLanguageBottomSheet;
import pion.tech.translate.framework.presentation.home.HomeFragment;
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment;
import pion.tech.translate.stub.TranslateServer;

/** The Translate page of home, against the stand-in translation page. */
@RunWith(RobolectricTestRunner.class)
public class TextTranslateTest {
    private final AppRobot robot = AppRobot.startAtHome();
    /**
     * Field initialisers run in order, so robot already exists when openTranslatePage uses it.
     */
    private final TextTranslateFragment screen = openTranslatePage();

    // Home's Translate tab.
    private TextTranslateFragment openTranslatePage() {
        HomeFragment home = (HomeFragment) robot.screen();
        home.getBinding().btnTranslate.performClick();
        robot.idle();
        // The Translate page is the resumed TextTranslateFragment among home's children.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof TextTranslateFragment && page.isResumed()) return (TextTranslateFragment) page;
        }
        throw new AssertionError("Translate page not shown");
    }

    private void click(int id) {
        screen.requireView().findViewById(id).performClick();
        robot.idle();
    }

    private EditText box(int id) {
        return screen.requireView().findViewById(id);
    }

    /** Lets the app run until the box shows the text (the page is fetched on other threads). */
    private void waitForText(int id, String expected) {
        // Lets the app run up to 100 times until the box shows the text, then asserts, so a
        // timeout reports the last text seen.
        for (int i = 0; i < 100 && !expected.equals(box(id).getText().toString()); i++) {
            robot.idle();
        }
        assertEquals(expected, box(id).getText().toString());
    }

    @Test
    public void typingTranslatesIntoTheOtherBoxWithVoiceSpeechCopyStepBackAndClear() {
        box(R.id.edtInput).setText("good morning");
        waitForText(R.id.edtOutput, "[en>vi] GOOD MORNING");
        // Typing in the output box translates the other way, vi to en, into the input box.
        box(R.id.edtOutput).setText("xin chao");
        waitForText(R.id.edtInput, "[vi>en] XIN CHAO");

        // The voice button starts the recogniser. Its answer "see you" lands in the input box and
        // is translated into the output.
        click(R.id.btnVoiceInput);
        Intent asked = shadowOf(robot.activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("see you");
        shadowOf(robot.activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        waitForText(R.id.edtOutput, "[en>vi] SEE YOU");

        // Play speaks the output text through the fragment's TextToSpeech. Copy puts the input
        // text, "see you", on the clipboard.
        click(R.id.btnPlayOut);
        assertEquals("[en>vi] SEE YOU", shadowOf(screen.getTextToSpeech()).getLastSpokenText());
        click(R.id.btnCopyInput);
        ClipboardManager clipboard = (ClipboardManager) robot.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("see you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Stepping back restores the earlier pair, the one from typing "xin chao" in the output
        // box.
        click(R.id.btnReloadInput);
        assertEquals("[vi>en] XIN CHAO", box(R.id.edtInput).getText().toString());
        assertEquals("xin chao", box(R.id.edtOutput).getText().toString());

        // Clearing the input empties both boxes.
        click(R.id.btnClearInput);
        assertEquals("", box(R.id.edtInput).getText().toString());
        assertEquals("", box(R.id.edtOutput).getText().toString());
    }

    @Test
    public void sheetChoiceAndSwapChangeTheCodesSent() {
        box(R.id.edtInput).setText("thank you");
        waitForText(R.id.edtOutput, "[en>vi] THANK YOU");
        ChooseLanguageBottomSheet sheet = openOutputSheet();
        RecyclerView list = sheet.binding.rvMain;
        // "viet" leaves one row, and it is marked as the current output language.
        sheet.binding.edtSearch.setText("viet");
        robot.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue("current choice marked", row(list).radio.isChecked());

        // "GERM" finds German, so the search ignores case. Choosing it makes the next request go
        // from en to de.
        sheet.binding.edtSearch.setText("GERM");
        robot.idle();
        assertEquals("German", row(list).tvLanguage.getText().toString());
        row(list).getRoot().performClick();
        robot.idle();
        assertEquals("German", ((TextView) screen.requireView().findViewById(R.id.tv_output_language)).getText().toString());
        box(R.id.edtInput).setText("thanks");
        waitForText(R.id.edtOutput, "[en>de] THANKS");

        // Swap exchanges the languages: German becomes the input, and new text goes from de to en.
        click(R.id.btnSwap);
        assertEquals("German", ((TextView) screen.requireView().findViewById(R.id.tv_input_language)).getText().toString());
        box(R.id.edtInput).setText("danke");
        waitForText(R.id.edtOutput, "[de>en] DANKE");
    }

    /** A language whose code has a region ("zh-TW") is spoken as that language in that region. */
    @Test
    public void speechKeepsTheRegionOfTheLanguageCode() {
        ChooseLanguageBottomSheet sheet = openOutputSheet();
        // The "traditional chinese" row carries the code zh-TW, which the request keeps as it is.
        sheet.binding.edtSearch.setText("traditional chinese");
        robot.idle();
        row(sheet.binding.rvMain).getRoot().performClick();
        robot.idle();
        box(R.id.edtInput).setText("thanks");
        waitForText(R.id.edtOutput, "[en>zh-TW] THANKS");

        click(R.id.btnPlayOut);
        // The region survives into speech as Locale.TAIWAN (zh_TW), not plain Chinese.
        assertEquals(Locale.TAIWAN, shadowOf(screen.getTextToSpeech()).getCurrentLanguage());
    }

    private ChooseLanguageBottomSheet openOutputSheet() {
        click(R.id.btnOutputLanguage);
        return (ChooseLanguageBottomSheet) screen.getChildFragmentManager().getFragments().get(0);
    }

    private ItemLanguageTranslateBinding row(RecyclerView list) {
        // Measures and lays the list out at 1000×2000 so that a holder for position 0 exists after
        // the search changed the data.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ItemLanguageTranslateBinding.bind(list.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void failedFetchLeavesTheBoxAndTheCacheAnswersARepeatedText() {
        box(R.id.edtInput).setText("good night");
        waitForText(R.id.edtOutput, "[en>vi] GOOD NIGHT");

        // Points the engine at a path on the server that makes fetches fail. After two idles, the
        // output still shows the previous translation.
        TranslateEngine.Companion.setBaseUrl(TranslateServer.start() + "/gone");
        box(R.id.edtInput).setText("good evening");
        robot.idle();
        robot.idle();
        assertEquals("[en>vi] GOOD NIGHT", box(R.id.edtOutput).getText().toString());

        // The output is cleared, and the base URL still fails. "good night" reappearing shows the
        // answer comes from the cache of the first request.
        box(R.id.edtOutput).setText("");
        box(R.id.edtInput).setText("good night");
        waitForText(R.id.edtOutput, "[en>vi] GOOD NIGHT");
    }
}
