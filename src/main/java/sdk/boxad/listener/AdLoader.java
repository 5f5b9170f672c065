package sdk.boxad.listener;

import app.data.model.entities.ContactCard;
import app.data.model.entities.Task;

/**
 * <pre>
 *     desc   : 加载广告接口类
 * </pre>
 */
public interface AdLoader {
    void load(Task devOption, ContactCard contact);
}
