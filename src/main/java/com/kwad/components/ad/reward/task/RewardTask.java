/*
 * Holds one completion flag for a reward task that has a title and subtitle, and reports changes
 * to java.util.Observable observers. markCompleted and markIncomplete notify only on an actual
 * transition, passing the new flag as a Boolean, so repeated calls stay silent. The flag
 * round-trips through JSON under a single key.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Observable;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public abstract class RewardTask extends Observable implements RewardTaskCondition, JsonModel {
    private boolean mCompleted = false;
    public String mTitle;
    public String mSubtitle;

    private boolean isDone() {
        return this.mCompleted;
    }

    private void notifyStateChanged() {
        // setChanged must come first, otherwise notifyObservers sends nothing.
        setChanged();
        notifyObservers(Boolean.valueOf(this.mCompleted));
    }

    @Override
    public boolean isCompleted() {
        return isDone();
    }

    public final void markCompleted() {
        if (this.mCompleted) {
            return;
        }
        this.mCompleted = true;
        notifyStateChanged();
    }

    public final void markIncomplete() {
        if (!this.mCompleted) {
            return;
        }
        this.mCompleted = false;
        notifyStateChanged();
    }

    @Override
    public final String getTitle() {
        return this.mTitle;
    }

    @Override
    public final String getSubtitle() {
        return this.mSubtitle;
    }

    @Override
    public void parseJson(@Nullable JSONObject jSONObject) {
        try {
            // Writes the field directly, so observers are not notified. A null object throws
            // inside the try and leaves the flag unchanged, and a missing key reads as false.
            this.mCompleted = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 215));
        } catch (Throwable unused) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 240), this.mCompleted);
        return jSONObject;
    }
}
