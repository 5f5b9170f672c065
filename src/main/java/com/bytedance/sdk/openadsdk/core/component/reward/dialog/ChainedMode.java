/*
 * Tries the ad's configured extra items in order and returns the first result that succeeds. For
 * each item it builds a concrete reward mode by type id, copies this chain's shared state into it
 * and runs it. The mode built last stays in currentMode, and toJson and setCustomJson delegate to
 * it.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.strings.runtime.codec.StringDecoder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChainedMode extends RewardBaseMode {

    /**
     * Holds the mode built for the item tried last; it stays null until execute builds one, and
     * while null, toJson returns null.
     */
    public RewardBaseMode currentMode;

    public ChainedMode(
            final Activity activity,
            final AdModel2 adContext
    ) {
        super(activity, adContext);
    }

    @Override
    public DialogMode.DialogResult execute(final RewardExtraCallback callback) {
        final ArrayList<AdExtraData> extras = AdSettings.getItems(this.adContext);
        // A missing item list fails at once with code 0 and an empty message, the same result as a
        // list in which no mode succeeds.
        if (extras == null) {
            return new DialogMode.DialogResult(false, 0, "");
        }

        // Tries each configured mode in order until one shows successfully.
        for (final AdExtraData extraData : extras) {
            // Type ids match each mode's getModeType; for example, id 4 builds a ButtonMode, which
            // reports code 4 on success.
            switch (extraData.getTypeId()) {
                case 1:
                    this.currentMode = new ConditionalMode(this.activity, this.adContext, extraData);
                    break;
                case 2:
                    this.currentMode = new RewardExtraPage(this.activity, this.adContext, extraData);
                    break;
                case 3:
                    this.currentMode = new JsonRewardController(this.activity, this.adContext, extraData);
                    break;
                case 4:
                    this.currentMode = new ButtonMode(this.activity, this.adContext, extraData);
                    break;
                case 5:
                    this.currentMode = new TextMode(this.activity, this.adContext, extraData);
                    break;
                case 6:
                    this.currentMode = new CountdownMode(this.activity, this.adContext, extraData);
                    break;
                default:
                    break;
            }

            if (this.currentMode == null) {
                continue;
            }
            // The setters run in this order, and later calls overwrite earlier ones: the custom
            // JSON ends up as this chain's resolveJson result and the reward source as
            // extraRewardSource, while the extras maps add up through mergeExtras.
            this.currentMode.mergeExtras(this.baseExtras);
            this.currentMode.mergeExtras(this.extraParams);
            this.currentMode.setCustomJson(this.jsonOverride);
            this.currentMode.setCustomJson(this.jsonFallback);
            this.currentMode.setRewardTag(this.rewardTag);
            this.currentMode.setRewardSource(this.rewardSource);
            this.currentMode.setAvailable(this.available);
            this.currentMode.setRewardSource(this.extraRewardSource);
            this.currentMode.mergeExtras(this.extras);
            this.currentMode.setCustomJson(this.resolveJson());

            // A mode that is unavailable, or whose template does not arrive within its wait,
            // returns a failed result, and the loop moves on to the next item.
            final DialogMode.DialogResult result = this.currentMode.execute(callback);
            if (result.isSuccess()) {
                return result;
            }
        }

        return new DialogMode.DialogResult(false, 0, "");
    }

    @Override
    public String toJson() {
        if (this.currentMode == null) {
            return null;
        }

        String extraRawJson = this.currentMode.toJson();
        try {
            final JSONObject extraJsonObject = new JSONObject(extraRawJson);
            // Adds extraRewardSource to the current mode's payload; if that payload is not valid
            // JSON, the exception is swallowed and the raw string is returned unchanged.
            extraJsonObject.put(StringDecoder.decode(new byte[]{}, 64), this.extraRewardSource);
            extraRawJson = extraJsonObject.toString();
        } catch (final JSONException ignored) {
        }

        return extraRawJson;
    }

    @Override
    public void setCustomJson(final String customJson) {
        super.setCustomJson(customJson);
        if (this.currentMode == null) {
            return;
        }
        // Also forwards to the current mode, so both return the same custom JSON from resolveJson;
        // before execute, only the chain's own field is set.
        this.currentMode.setCustomJson(customJson);
    }

}
