/*
 * Receives the close callback that FeedAdLoader installs on an AdItem after its feed ad registers;
 * closing only writes a debug log.
 */
package ads.express.callback;

import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import ad.overlay.AdItem;
import app.assets.config.AppLog2;

public class CloseListener implements AdItem.CloseCallback {

    public CloseListener() {
        super();
    }

	@Override
	public void nativeClose() {
		AppLog2.debug(BaiduAdAdapter.TAG,
				NativeStringDecoder.decodeString(new byte[]{}, 206));
	}
}
