// Stand-in for the Pangle SDK's store of tracking-URL records, a part of the SDK that this tree
// lacks; written from its callers (SqliteRecordDao implements it).
package com.bytedance.sdk.component.event;

import java.util.List;

public interface RecordDao {
    void insert(CacheRecord record);

    void update(CacheRecord record);

    void delete(CacheRecord record);

    List<CacheRecord> queryAll();
}
