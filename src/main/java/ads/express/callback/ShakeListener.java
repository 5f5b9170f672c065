/*
 * Receives the dismiss event of the shake view rendered by FeedAdLoader and only writes a debug
 * log.
 */
package ads.express.callback;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;

public class ShakeListener implements NativeResponse.AdShakeViewListener {

	@Override
	public void onDismiss() {
		AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 196));
	}

}
