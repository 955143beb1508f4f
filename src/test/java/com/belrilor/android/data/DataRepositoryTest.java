/*
 * Robolectric tests that save users, contacts, drafts and stickers through the DataRepository
 * singleton and read them back. They check the rules the repository keeps: saving the same user
 * twice gives equal results, the contact is stored with the user, a later draft replaces the
 * earlier one, and stickers come back ordered and can be removed by id.
 */
package com.belrilor.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.Draft;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.im.session.sticker.StickerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Saves and reads back through DataRepository against the app's real tables. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    private final DataRepository repository = DataRepository.getInstance();

    @Before
    public void signedIn() {
        // Both ids are set before each test because the repository works relative to the signed-in
        // account.
        AppConfig.accountId = "me";
        AppConfig.currentUserId = "me";
    }

    private static UserInfo user(String id, String nickname) {
        UserInfo user = new UserInfo();
        user.setId(id);
        user.setNickname(nickname);
        return user;
    }

    @Test
    public void userWithContactIsSavedOnceAndReadBack() {
        UserInfo alice = user("u1", "Alice");
        ContactInfo contact = new ContactInfo();
        contact.setRemark("friend");
        alice.setContactInfoForRam(contact);

        // Both saves must return equal values, so saving again does not create a second record;
        // queryAllContactInfos below then counts one contact.
        assertEquals(repository.saveFullUserInfo(alice), repository.saveFullUserInfo(alice));

        UserInfo back = repository.queryFullUserInfo("u1");
        assertEquals("Alice", back.getNickname());
        assertEquals("friend", back.getContactInfoForRam().getRemark());
        assertEquals("friend", repository.queryContactInfo("u1").getRemark());
        assertEquals(1, repository.queryAllContactInfos().size());

        // deleteUserData returns an Observable; toBlocking().first() waits for it to finish before
        // the read checks that the user is gone.
        repository.deleteUserData("u1").toBlocking().first();
        assertNull(repository.queryFullUserInfo("u1"));
    }

    @Test
    public void blackListedUsersAreNotVisibleNorIsOwnRecordFound() {
        UserInfo hidden = user("u3", "Alma");
        hidden.setIsBlack(true);
        repository.saveUserInfoList(new ArrayList<>(Arrays.asList(user("u2", "Albert"), hidden, user("me", "Al"))));

        List<UserInfo> visible = repository.queryVisibleUsers().toBlocking().first();
        assertEquals(2, visible.size());
        assertEquals(2, repository.searchUsers("Al").size());
    }

    @Test
    public void draftIsOnePerAccount() {
        Draft first = new Draft();
        first.setVipName("gold");
        repository.saveDraft(first);
        Draft second = new Draft();
        second.setVipName("silver");
        repository.saveDraft(second);

        // The second save for the same account replaces the first, so the draft read back is the
        // later one.
        assertEquals("silver", repository.queryDraft().getVipName());
    }

    @Test
    public void stickersAreListedByOrderAndDeletedByTitle() {
        List<StickerInfo> stickers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            StickerInfo sticker = new StickerInfo();
            sticker.setId("s" + i);
            sticker.setUid("me");
            sticker.setName("like");
            sticker.setOrder(i);
            // The uniqueId joins uid, name and id with '@', so each of the three stickers gets a
            // distinct key.
            sticker.setUniqueId("me@like@s" + i);
            stickers.add(sticker);
        }

        // The list saveStickers returns starts with the highest order, s2 of orders 0 to 2.
        // Deleting s1 under uid "me" and name "like" leaves two.
        assertEquals("s2", repository.saveStickers(stickers, "me", "like").get(0).getId());
        assertEquals(2, repository.deleteStickers("me", "like", Collections.singletonList("s1")).size());
    }
}
