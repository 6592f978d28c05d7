/*
 * Turns group-member beans into contact entries and sorts them. The constructor copies a bean's
 * fields and derives index once from the nick through indexOf. getContacts builds one entry for
 * each non-null bean and orders them by role, then index, then the full transliterated nick.
 */
package com.sydatra.xlgapp.emodels;

import com.nanchen.wavesidebar.Trans2PinYinUtil;
import com.sydatra.xlgapp.emodels.bean.GroupUserBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 群成员通讯录的一项。index 为昵称拼音的首字母（A-Z），其它情况为 "#"，与 WaveSideBarView 的字母对应。
 */
public class ContactModel {
    private String index;
    private String userId;
    private String nick;
    private String userheads;
    /**
     * 1 普通成员，2 管理员，3 群主
     */
    private int role;
    private int vipLv;
    private int vipState;

    public ContactModel(GroupUserBean bean) {
        this.userId = bean.getUserId();
        // A null nick becomes "", so every later transliteration call gets a non-null string.
        this.nick = bean.getNick() == null ? "" : bean.getNick();
        this.userheads = bean.getUserheads();
        this.role = bean.getRole();
        this.vipLv = bean.getVipLv();
        this.vipState = bean.getVipState();
        this.index = indexOf(this.nick);
    }

    /**
     * 群主、管理员在前；普通成员按 index 排（"#" 最后），同一字母内按拼音。
     */
    public static List<ContactModel> getContacts(List<GroupUserBean> list) {
        List<ContactModel> contacts = new ArrayList<>();
        // A null list yields an empty, modifiable list rather than null; null entries inside the
        // list are skipped.
        if (list == null) {
            return contacts;
        }
        for (GroupUserBean bean : list) {
            if (bean != null) {
                contacts.add(new ContactModel(bean));
            }
        }
        Collections.sort(contacts, new Comparator<ContactModel>() {
            @Override
            public int compare(ContactModel o1, ContactModel o2) {
                if (o1.role != o2.role) {
                    // The higher role comes first: for an owner (3) against an admin (2), 2 - 3 =
                    // -1 puts the owner ahead. This runs before the letter checks, so owners and
                    // admins are also ordered by letter among themselves.
                    return o2.role - o1.role;
                }
                // Within the same role, entries indexed "#" go after every lettered entry, even
                // though '#' sorts before 'A' in plain string order.
                boolean other1 = "#".equals(o1.index);
                boolean other2 = "#".equals(o2.index);
                if (other1 != other2) {
                    return other1 ? 1 : -1;
                }
                int c = o1.index.compareTo(o2.index);
                if (c != 0) {
                    return c;
                }
                // Ties on the letter fall back to the whole transliterated nick, which is
                // recomputed on every comparison. Collections.sort is stable, so fully equal
                // entries keep their input order.
                return Trans2PinYinUtil.trans2PinYin(o1.nick).compareTo(Trans2PinYinUtil.trans2PinYin(o2.nick));
            }
        });
        return contacts;
    }

    /**
     * Returns the uppercased first character of the nick's transliteration when it is A-Z. A
     * transliteration that starts with "b" gives "B"; an empty one, or one that starts with a
     * digit, gives "#".
     */
    private static String indexOf(String nick) {
        String pinyin = Trans2PinYinUtil.trans2PinYin(nick);
        if (pinyin.length() > 0) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    public String getIndex() {
        return index;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public int getRole() {
        return role;
    }

    public int getVipLv() {
        return vipLv;
    }

    public int getVipState() {
        return vipState;
    }
}
