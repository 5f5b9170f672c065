/*
 * Chooses what happens to freshly obtained image bytes based on the request's result type. Type 3
 * delivers the bytes unchanged. Type 2 requires decodable bitmap data. Any other type delivers GIF
 * or non-bitmap data raw and decodes the rest. Decoding runs through DecodeBytesStep and raw
 * delivery through ResultStep. Every path sets exactly one next step.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.format.ImageFormats;
import com.natives.codec.strings.NativeStringDecoder;

public class DecodeSelectStep implements Step {


    private NetResponse options;

    private byte[] data;


    public DecodeSelectStep(byte[] data,NetResponse options){
        this.data=data;
        this.options=options;
    }

    @Override
    public void process(ImageRequest task) {
        // Type 3 asks for bytes and type 2 for a bitmap; every other value takes the default
        // branch.
        int imageShowType=task.getResultType();
        ChainStep step=null;
        // The size is recorded before branching, so the data array must be non-null here.
        task.setDataSize(data.length);
        switch(imageShowType){
            // Bytes are passed through with the GIF check as the last ResultStep argument.
            case 3:
                //bytes类型，不需要解析GIF
                step = new ResultStep(data,data, options, ImageFormats.isGif(data));
                break;
            default:
                //如果是bit未知数，需要尝试判断是否是GIF
                boolean isGif = ImageFormats.isGif(data);
                if(isGif){
                    step = new ResultStep(data,data, options, isGif);
                }else{
                    //是否是位图
                    if(ImageFormats.isBitmap(data)){
                        step=new DecodeBytesStep(data, options);
                    }else{
                        step= new ResultStep(data,data, options, isGif);
                    }
                }
                break;
            // Case labels are matched before default whatever their order, so type 2 reaches this
            // branch and not the default above it.
            case 2:
                //位图类型，如果是位图则先解析
                if(ImageFormats.isBitmap(data)){
                    step=new DecodeBytesStep(data, options);
                } else{
                    // Non-bitmap bytes from a cache, which come with no response, trigger a
                    // refetch; bytes from the network fail with code 1001.
                    if(options==null) {
                        step = new NetworkFetchStep();
                  }else{
                     step=new ErrorStep(1001, NativeStringDecoder.decodeString(new byte[]{},176),null);
                   }
                }
                break;
        }
        task.setStep(step);
    }

    @Override
    public String name() {
        return NativeStringDecoder.decodeString(new byte[]{},239);
    }
}
