// Stand-in for the NIM SDK (not usable here): full-text search over the logged-in account's
// stored messages of one session; a hit is a message whose text contains the keyword (any case).
package com.netease.nimlib.sdk.lucene;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;

public class LuceneService {

    LuceneService() {
    }

    public List<MsgIndexRecord> searchSessionBlock(String keyword, SessionTypeEnum sessionType, String sessionId) {
        return ImStore.search(keyword, sessionType, sessionId);
    }
}
