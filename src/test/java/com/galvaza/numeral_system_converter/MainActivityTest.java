/*
 * Drives MainActivity under Robolectric, starting each test from a newly set-up activity. Each
 * test sets spinners and fields, clicks buttons, then checks the result fields, toasts, tab strip,
 * pager position and started intents. The select and click helpers run the main looper afterwards,
 * so work posted by the views is done before any assertion. The worked numbers in the tests also
 * fix what the spinner positions mean: 0 is binary, 1 is octal and 3 is hex.
 */
package com.galvaza.numeral_system_converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's jobs, through MainActivity as Robolectric launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept as a field so that recreatedActivityKeepsTheChosenBases can recreate the activity and
     * then take the new instance from it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible before any test
        // runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void idle() {
        // Runs the main-looper tasks that fall due within the next 500 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    /**
     * No idle here, because setText applies at once and the text is only read on the next click.
     */
    private void type(int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    private String text(int fieldId) {
        return ((EditText) activity.findViewById(fieldId)).getText().toString();
    }

    /**
     * The cast needs the toast to have a view with a ColorDrawable background; without one, this
     * throws before the colour is compared.
     */
    private void assertLatestToast(int messageId, int colorId) {
        assertEquals(activity.getString(messageId), ShadowToast.getTextOfLatestToast());
        ColorDrawable background = (ColorDrawable) ShadowToast.getLatestToast().getView().getBackground();
        assertEquals(activity.getResources().getColor(colorId), background.getColor());
    }

    /** The page holding a view is shown when the pager has scrolled to it. */
    private void assertPageShown(int viewInPage) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        View page = activity.findViewById(viewInPage);
        // Climbs up to the pager's direct child, which is the page. Pages sit side by side, so the
        // shown page's left edge equals the pager's scrollX.
        while (page.getParent() != pager)
            page = (View) page.getParent();
        assertEquals(pager.getScrollX(), page.getLeft());
    }

    @Test
    public void startsWithToolbarTabTitlesAndConverterPage() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        // The first child of the tabs view holds one title per pager page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertEquals("Converter", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("Calculator", ((TextView) strip.getChildAt(1)).getText().toString());
        // bCalculate lives on the converter page, so this checks that the converter shows first.
        assertPageShown(R.id.bCalculate);
    }

    @Test
    public void tappingTheCalculatorTitleShowsTheCalculatorPage() {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        // Idling after the click lets the pager move to the tapped title's page.
        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void convertsANumberBetweenThePickedBases() {
        select(R.id.converter_spinner1, 3);
        select(R.id.converter_spinner2, 1);
        type(R.id.etNumber, "1f");
        click(R.id.bCalculate);
        // 1f read as hex is 31, which is 37 in octal.
        assertEquals("37", text(R.id.etResult));
    }

    @Test
    public void converterReportsAnEmptyFieldASpaceAndADigitOutsideTheBase() {
        click(R.id.bCalculate);
        assertEquals("Error", text(R.id.etResult));
        // An empty field writes "Error" and gives the red number_empty toast.
        assertLatestToast(R.string.number_empty, R.color.RedButton);

        type(R.id.etNumber, "1 0");
        click(R.id.bCalculate);
        assertLatestToast(R.string.number_format, R.color.RedButton);

        select(R.id.converter_spinner1, 0);
        type(R.id.etNumber, "102");
        // The result is cleared so that the "Error" checked below must come from this click and
        // not be left from the first one.
        type(R.id.etResult, "");
        click(R.id.bCalculate);
        assertEquals("Error", text(R.id.etResult));
        assertLatestToast(R.string.number_format, R.color.RedButton);
    }

    @Test
    public void resetClearsTheConverter() {
        type(R.id.etNumber, "12");
        click(R.id.bCalculate);
        // Without a spinner change, 12 is read as decimal and written in binary.
        assertEquals("1100", text(R.id.etResult));
        click(R.id.bReset);
        assertEquals("", text(R.id.etNumber));
        assertEquals("", text(R.id.etResult));
        assertLatestToast(R.string.reset_message, R.color.GreenButton);
    }

    @Test
    public void calculatesInThePickedBase() {
        select(R.id.calculator_spinner, 3);
        type(R.id.etNumber1, "ff");
        type(R.id.etNumber2, "f");
        click(R.id.bPlus);
        // 255 + 15 = 270 is 10E, 255 - 15 = 240 is F0, 255 * 15 = 3825 is EF1 and 255 / 15 = 17 is
        // 11, all written in upper case.
        assertEquals("10E", text(R.id.etResultCal));
        click(R.id.bMinus);
        assertEquals("F0", text(R.id.etResultCal));
        click(R.id.bMnoz);
        assertEquals("EF1", text(R.id.etResultCal));
        click(R.id.bDziel);
        assertEquals("11", text(R.id.etResultCal));
    }

    @Test
    public void calculatorReportsAnEmptyFieldAndADigitOutsideTheBase() {
        type(R.id.etNumber1, "5");
        click(R.id.bPlus);
        assertEquals("Error", text(R.id.etResultCal));
        // Unlike the converter, an empty second field here gives the number_format toast and not
        // number_empty.
        assertLatestToast(R.string.number_format, R.color.RedButton);

        select(R.id.calculator_spinner, 1);
        type(R.id.etNumber2, "8");
        type(R.id.etResultCal, "");
        click(R.id.bMnoz);
        assertEquals("Error", text(R.id.etResultCal));
        // Each failed click shows exactly one toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void resetClearsTheCalculatorAndKeepsTheBase() {
        select(R.id.calculator_spinner, 0);
        type(R.id.etNumber1, "1");
        type(R.id.etNumber2, "1");
        click(R.id.bPlus);
        click(R.id.bResetCal);
        assertEquals("", text(R.id.etNumber1));
        assertEquals("", text(R.id.etNumber2));
        assertEquals("", text(R.id.etResultCal));
        assertLatestToast(R.string.reset_message, R.color.GreenButton);

        type(R.id.etNumber1, "11");
        type(R.id.etNumber2, "1");
        click(R.id.bPlus);
        // 11 + 1 = 100 in binary shows that the reset left the calculator on base 0.
        assertEquals("100", text(R.id.etResultCal));
    }

    @Test
    public void settingsItemOpensTheInfoPageWithItsToolbar() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoPageActivity.class.getName(), started.getComponent().getClassName());

        // Launches the captured intent to check that the info page's toolbar is its support action
        // bar and carries the settings title.
        InfoPageActivity info = Robolectric.buildActivity(InfoPageActivity.class, started).setup().get();
        Toolbar infoToolbar = (Toolbar) info.findViewById(R.id.tool_bar);
        assertEquals(infoToolbar.getTitle(), info.getSupportActionBar().getTitle());
        assertEquals(info.getString(R.string.action_settings), infoToolbar.getTitle().toString());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        activity.onBackPressed();
        assertLatestToast(R.string.exit, R.color.ColorPrimary);
        // The first press only warns; the second press, within two seconds, finishes the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressAfterTwoSecondsShowsTheToastAgain() {
        activity.onBackPressed();
        // Moving the clock two seconds past the first press makes the next press warn again
        // instead of exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreatedActivityKeepsTheChosenBases() {
        select(R.id.converter_spinner1, 3);
        select(R.id.converter_spinner2, 0);
        select(R.id.calculator_spinner, 0);
        controller.recreate();
        activity = controller.get();
        idle();

        type(R.id.etNumber, "ff");
        click(R.id.bCalculate);
        // ff as hex is 255, written in binary, so the converter's hex-to-binary choice outlives
        // the recreation.
        assertEquals("11111111", text(R.id.etResult));
        type(R.id.etNumber1, "1");
        type(R.id.etNumber2, "1");
        click(R.id.bPlus);
        assertEquals("10", text(R.id.etResultCal));
    }
}
