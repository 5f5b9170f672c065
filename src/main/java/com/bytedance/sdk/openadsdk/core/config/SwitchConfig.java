/*
 * Holds two integer switches that default to 1 and can be exported as a JSONObject; each reads as
 * on only when its value is exactly 1, so 0, 2 or -1 all count as off.
 */
package com.bytedance.sdk.openadsdk.core.config;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class SwitchConfig {

    public int primaryFlag = 1;//默认打开

    public int secondaryFlag = 1;//默认打开

    public JSONObject toJson(){
        JSONObject obj = new JSONObject();
        try{
            obj.put( StringDecodeKt.decodeString(new byte[]{}, 161),primaryFlag);
            obj.put(StringDecodeKt.decodeString(new byte[]{},
                    225),secondaryFlag);
        }catch (Exception e){
            // A failed put is logged and the partly filled object is still returned.
            LogUtils.log(e.toString());
        }
        return obj;
    }

    public void setSecondaryFlag(int secondaryFlag) {
        this.secondaryFlag = secondaryFlag;
    }

    public void setPrimaryFlag(int primaryFlag) {
        this.primaryFlag = primaryFlag;
    }

    public boolean isSecondaryFlag(){
        return secondaryFlag == 1;
    }

    public boolean isPrimaryFlag(){
        return primaryFlag == 1;
    }
}
