/*
 * Receives playback events from the native video view that FeedAdLoader sets up; each callback
 * only writes a fixed debug message under the adapter tag and changes no state.
 */
package ads.express.callback;

import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;

public class VideoListener implements INativeVideoListener {

	public VideoListener() {
		super();
	}

	@Override
	public void onCompletion() {
		AppLog2.debug(BaiduAdAdapter.TAG,
				NativeStringDecoder.decodeString(new byte[]{}, 147));
	}

	@Override
	public void onError() {
		// Errors are logged only; the AdItem is not notified and playback is not retried.
		AppLog2.debug(BaiduAdAdapter.TAG,
				NativeStringDecoder.decodeString(new byte[]{}, 196));
	}

	@Override
	public void onPause() {
		AppLog2.debug(BaiduAdAdapter.TAG,
				NativeStringDecoder.decodeString(new byte[]{}, 74));
	}

	@Override
	public void onRenderingStart() {
		AppLog2.debug(BaiduAdAdapter.TAG,
				NativeStringDecoder.decodeString(new byte[]{}, 136));
	}

	@Override
	public void onResume() {
		AppLog2.debug(BaiduAdAdapter.TAG,
				NativeStringDecoder.decodeString(new byte[]{}, 92));
	}
}
