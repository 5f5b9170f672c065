package app.ocr.pipeline.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ocr.vision.internal.BoxParcel;
import app.ocr.vision.internal.LanguageConfidence;
import app.ocr.vision.internal.OptionalRemoteException;
import app.ocr.vision.internal.RotatedBox;

@RunWith(RobolectricTestRunner.class)
public class OcrModelTest {

    private static LanguageConfidence lang(final String code, final float confidence) {
        return new LanguageConfidence() {
            @Override
            public String languageCode() {
                return code;
            }

            @Override
            public float confidence() {
                return confidence;
            }
        };
    }

    @Test
    public void pickLanguageKeepsTheFirstOfEqualBestAndAnswersUndWithoutAPositiveOne() {
        assertEquals("zh", LanguageSelector.pickLanguage(Arrays.asList(lang("en", 0.2f), lang("zh", 0.7f), lang("ja", 0.7f))));
        assertEquals("und", LanguageSelector.pickLanguage(Arrays.asList(lang("en", 0f))));
        assertEquals("und", LanguageSelector.pickLanguage(Collections.<LanguageConfidence>emptyList()));
    }

    @Test
    public void selectedBoxGivesItsCornersAndBounds() {
        RotatedBox own = new RotatedBox(0, 0, 1, 1, 0f);
        RotatedBox primary = new RotatedBox(10, 20, 30, 5, 0f);
        RotatedBox box = RotatedBoxUtils.selectBox(new BoxParcel(own, new BoxParcel.Primary(primary), null));

        List<Point> corners = RotatedBoxUtils.cornerPoints(box);
        assertEquals(Arrays.asList(new Point(10, 20), new Point(40, 20), new Point(40, 25), new Point(10, 25)), corners);
        assertEquals(new Rect(10, 20, 40, 25), RotatedBoxUtils.boundingRect(corners, null));
    }

    @Test
    public void statusIsOkOnlyWithoutARemoteException() {
        RecognitionResults ok = RecognitionResults.create(new RecognitionStatusImpl(3, new OptionalRemoteException(null)));
        assertTrue(ok.status().isOk());
        assertEquals("", ok.textParcel().text);
        assertFalse(ok.isFromColdCall());
        assertFalse(new RecognitionStatusImpl(0, new OptionalRemoteException(new Exception())).isOk());
        assertEquals(4, ImageFrameFactory.toRotationCode(1));
        assertEquals(1, ImageFrameFactory.toRotationCode(0));
    }
}
