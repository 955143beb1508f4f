/*
 * Single shared helper that scopes sticker storage to the signed-in user: every query and save
 * passes AppConfig.currentUserId to DataRepository together with a category name, either recommend
 * or like. Stickers are stamped with category, user and a composite unique id before saving.
 * Reordering reads the like list and saves back only the entries it changed.
 */
package com.belrilor.android.im.session.sticker;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class StickerHelper {
    private StickerHelper() {

    }

    private static final StickerHelper instance = new StickerHelper();

    public static StickerHelper getInstance() {
        return instance;
    }

    /**
     * Joins user id, category name and sticker id with @. For user 42, category like and sticker 7
     * this yields 42@like@7, and a null bean yields an empty string.
     */
    public String buildUniqueId(StickerInfo bean) {
        if (bean != null) {
            return AppConfig.currentUserId + "@" + bean.getName() + "@" + bean.getId();
        }
        return "";
    }

    public List<StickerInfo> deleteLikeStickers(List<String> ids) {
        return DataRepository.getInstance().deleteStickers(AppConfig.currentUserId, "like", ids);
    }

    public void createCategory(String categoryName) {
        // Any name other than recommend is saved as the non-system like category.
        StickerCategory category = new StickerCategory();
        category.setUid(AppConfig.currentUserId);
        if ("recommend".equals(categoryName)) {
            category.setSysSticker(true);
            category.setName("recommend");
        } else {
            category.setSysSticker(false);
            category.setName("like");
        }
        DataRepository.getInstance().saveStickerCategory(category);
    }

    public void saveStickers(String categoryName, List<StickerInfo> list) {
        if (list == null || list.size() <= 0) return;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                StickerInfo bean = list.get(i);
                if (bean != null) {
                    // The name is set before buildUniqueId runs, so the unique id carries the
                    // category passed in here rather than the sticker's earlier one.
                    bean.setName(categoryName);
                    bean.setUid(AppConfig.currentUserId);
                    bean.setUniqueId(buildUniqueId(bean));
                }
            }
        }
        DataRepository.getInstance().saveStickers(list, AppConfig.currentUserId, categoryName);
    }

    public List<StickerInfo> queryStickers(String name) {
        return DataRepository.getInstance().queryStickers(AppConfig.currentUserId, name);
    }

    public List<StickerInfo> updateLikeOrder(List<String> ids) {
        // Each liked sticker whose id is in ids gets its order raised by one, for example from 3
        // to 4, and only those entries are saved. With no liked stickers the method returns null;
        // with null or empty ids it saves an empty list.
        List<StickerInfo> original = queryStickers("like");
        List<StickerInfo> update = new ArrayList<>();
        if (original != null && original.size() > 0) {
            for (int i = 0; i < original.size(); i++) {
                StickerInfo bean = original.get(i);
                if (bean != null) {
                    String id = bean.getId();
                    if (ids != null && ids.size() > 0) {
                        if (ids.contains(id)) {
                            int order = bean.getOrder() + 1;
                            bean.setOrder(order);
                            update.add(bean);
                        }
                    }
                }
            }
            return DataRepository.getInstance().saveStickers(update, AppConfig.currentUserId, "like");
        }
        return null;
    }


    public StickerCategory queryCategory(String name) {
        return DataRepository.getInstance().queryStickerCategory(AppConfig.currentUserId, name);
    }
}
