package app.photo.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.base3.TestAppProvider;
import app.ui.databinding.ContentBinding;

/** The scan result page: it sorts the scanned text (here a link to this machine, words or JSON) and offers copy, open and share. */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {
    @Before
    public void application() {
        TestAppProvider.install();
    }

    private static InfoFragment open(String scanned) {
        // The result travels in a hidden intent extra, which reads as "" here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("", scanned);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        InfoFragment fragment = new InfoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aScannedLinkIsShownAndCanBeCopiedAndOpened() {
        String link = "http://127.0.0.1:8080/result";
        InfoFragment fragment = open(link);
        ContentBinding binding = fragment.getViewBinding();

        assertEquals(View.VISIBLE, binding.buttons.getRoot().getVisibility());
        assertEquals(link, binding.buttons.text.getText().toString());

        binding.buttons.firstButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        binding.buttons.secondButton.performClick();
        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(link, opened.getDataString());
    }

    @Test
    public void plainTextIsShownAsASummary() {
        InfoFragment fragment = open("just some words");
        assertEquals(View.VISIBLE, fragment.getViewBinding().summary.getRoot().getVisibility());
        assertEquals("just some words", fragment.getViewBinding().summary.label.getText().toString());
        assertTrue(fragment.getViewBinding().buttons.getRoot().getVisibility() != View.VISIBLE);
    }

    @Test
    public void aScannedJsonObjectIsShownByItsFieldsAndItsShareHandsThemOn() {
        // Its field names are hidden ("" here): the page reads the one field under "".
        InfoFragment fragment = open("{\"\": \"Scanned card\"}");
        ContentBinding binding = fragment.getViewBinding();

        assertEquals(View.VISIBLE, binding.texts.getRoot().getVisibility());
        assertEquals("Scanned card", binding.texts.title.getText().toString());

        binding.texts.button.performClick();
        Intent shared = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("Scanned card", shared.getStringExtra(""));
    }
}
