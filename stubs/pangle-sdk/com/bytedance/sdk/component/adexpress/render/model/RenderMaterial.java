// Stand-in for com.bytedance.sdk.component.adexpress.render.model.RenderMaterial, a part of the Pangle SDK's template renderer that this tree lacks; written from its callers: the texts and media that an express template shows.
package com.bytedance.sdk.component.adexpress.render.model;

import com.bytedance.sdk.component.adexpress.template.model.CreativeInfo;

/** The material is kept in the offline resource cache as a creative under its id. */
public class RenderMaterial extends CreativeInfo {
    private String text;
    private String secondText;
    private String imgSrc;
    private String secondImgSrc;
    private String videoSrc;

    public static RenderMaterial create() {
        return new RenderMaterial();
    }

    public RenderMaterial setText(String text) {
        this.text = text;
        return this;
    }

    public RenderMaterial setSecondText(String secondText) {
        this.secondText = secondText;
        return this;
    }

    public RenderMaterial setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
        return this;
    }

    public RenderMaterial setSecondImgSrc(String secondImgSrc) {
        this.secondImgSrc = secondImgSrc;
        return this;
    }

    public RenderMaterial setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
        return this;
    }

    public RenderMaterial setId(String id) {
        this.id = id;
        return this;
    }
}
