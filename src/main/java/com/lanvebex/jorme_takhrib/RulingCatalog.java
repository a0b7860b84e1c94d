/*
 * Builds each list the book screens show, anew on every call, from three title arrays. A topic
 * list takes a contiguous id range from one array through topics, which keeps each title at
 * position id − 1. Each array's methods take ranges that follow one another without gaps or
 * overlaps. A Law list passes a key to laws, which makes two entries with ids key × 10 + 1 and +
 * 2. section uses the section id as the key, catalogList adds 100, and two lists use keys 14 and
 * 15, so every list's ids fall in a band of their own.
 */
package com.lanvebex.jorme_takhrib;

import com.lanvebex.jorme_takhrib.CaseRecords.Law;

import java.util.ArrayList;
import java.util.List;

/**
 * The book's lists. The CrimeCategory lists hold the ids and titles of the screens they open: the
 * thirteen sections of List_Sub_Sub, the thirteen groups of List_Sub_Details and the 112 lists of
 * List_Sub_Sub_Details. The Law lists hold placeholder entries that name their list's subject and
 * an article number; the book's own text is not part of this project.
 */
public class RulingCatalog {

    // titles of List_Sub_Sub's sections, ids 1 to 13
    private static final String[] SECTIONS = {
            "مراحل رسیدگی به جرم تخریب",
            "شکایت و تعقیب جرم تخریب",
            "عناصر جرم تخریب",
            "اظهارات و دفاع متهم",
            "شروع به جرم تخریب",
            "نظریه های مشورتی درباره تخریب",
            "تخریب عمدی اموال منقول",
            "آرای دادگاه ها درباره تخریب ملک",
            "آرای دادگاه ها درباره تخریب با حریق",
            "آرای دادگاه ها درباره تخریب اموال عمومی",
            "آرای دادگاه ها درباره قطع درختان",
            "تخریب اسناد و اوراق",
            "مواد قانونی مرتبط با تخریب"
    };

    // titles of List_Sub_Details' groups, ids 1 to 13
    private static final String[] GROUPS = {
            "آیین رسیدگی",
            "بحث دوم: جرایم تخریب",
            "ارکان جرم تخریب",
            "شروع به جرم و معاونت",
            "خسارت و جبران آن",
            "جرایم زیست محیطی",
            "عمد و تکلیف",
            "فهرست جرایم",
            "جرایم خسارتی",
            "آرای قضایی درباره خسارت",
            "جرایم در فضاهای عمومی",
            "تخریب اموال",
            "قانون و تخریب"
    };

    // titles of List_Sub_Sub_Details' lists, ids 1 to 112
    private static final String[] LISTS = {
            "شکایت در جرم تخریب",
            "بخش دوم شکایت",
            "بخش سوم شکایت",
            "بخش چهارم شکایت",
            "موضوع دوم رسیدگی",
            "گفتار نخست: تعریف تخریب",
            "عناصر جرم تخریب",
            "تخریب با حریق",
            "شروع به تخریب",
            "معاونت در تخریب",
            "مشارکت در تخریب",
            "صلاحیت دادگاه در تخریب",
            "گذشت شاکی در تخریب",
            "نمونه شکواییه تخریب",
            "آرای دادگاه ها درباره تخریب با حریق",
            "تخریب اموال منقول دیگری",
            "تخریب اموال غیرمنقول",
            "پرونده های تخریب",
            "احکام صادره در تخریب",
            "آرای بدوی تخریب",
            "تخریب مال مشاع",
            "آرای تجدیدنظر تخریب",
            "تخریب دیوار و حصار",
            "پرونده های تخریب باغ",
            "سوابق تخریب ساختمان",
            "مواد تخریب اسناد",
            "پرونده های تخریب اسناد",
            "پرونده های تخریب تاسیسات",
            "تخریب تاسیسات عمومی",
            "تخریب آثار تاریخی",
            "تخریب اموال دولتی",
            "پرونده های تخریب اموال دولتی",
            "آرای دادگاه ها درباره قطع درختان",
            "آرای تخریب درختان",
            "قطع درختان",
            "تخریب مزارع",
            "تصمیمات دادسرا در تخریب",
            "قرار منع تعقیب در تخریب",
            "سوابق پرونده تخریب",
            "سوابق کیفری",
            "شکایات تخریب",
            "مجازات تخریب",
            "مجازات تکمیلی",
            "دادنامه های تخریب",
            "احکام قطعی تخریب",
            "تخریب خودرو",
            "شکستن شیشه خودرو",
            "آرای تخریب خودرو",
            "تخریب با انگیزه انتقام",
            "تخریب در نزاع",
            "رای تخریب کنتور",
            "رای تخریب درب",
            "نظریه های مشورتی",
            "تخریب مال مشترک",
            "آرای وحدت رویه",
            "اثبات مالکیت در تخریب",
            "تعلیق مجازات تخریب",
            "تصمیمات دادگاه",
            "آرای دیوان عالی کشور",
            "آرای دادگاه تجدیدنظر",
            "فهرست پرونده ها",
            "احکام تخریب عمدی",
            "تخریب غیرعمدی",
            "دعاوی حقوقی تخریب",
            "مطالبه خسارت تخریب",
            "آرای خسارت",
            "پرونده های خسارت",
            "رای خسارت، بخش سوم",
            "رای خسارت، بخش چهارم",
            "سوابق خسارت",
            "تخریب منابع طبیعی",
            "تصمیمات درباره منابع طبیعی",
            "تخریب جنگل",
            "تخریب مراتع",
            "یادداشت های زیست محیطی",
            "آلودگی و تخریب محیط زیست",
            "تخریب رودخانه",
            "قصد و عمد در تخریب",
            "اجزای رای",
            "متن رای",
            "تکلیف دادگاه",
            "تکلیف دادسرا",
            "فهرست جرایم تخریب",
            "جرایم مشابه تخریب",
            "جرایم مرتبط با تخریب",
            "رای جعل و تخریب",
            "رای خرابکاری",
            "رای دوم خرابکاری",
            "آرای خرابکاری",
            "آرای تخریب بدون پروانه",
            "نظریه های تصمیم نهایی",
            "نظریه های صلاحیت محلی",
            "نظریه های صلاحیت",
            "تخریب دیوار",
            "فعل عمدی در تخریب",
            "تخریب وسایل ارتباطی",
            "تخریب اموال منقول",
            "ماده پنجم",
            "ماده ششم",
            "ماده هفتم",
            "ماده هشتم",
            "ماده نهم",
            "ماده دهم",
            "ماده یازدهم",
            "گذشت در تخریب",
            "تخریب به دستور شهرداری",
            "قطع درختان شهری",
            "تخریب ملک",
            "ماده شانزدهم",
            "ماده هفدهم",
            "ماده هجدهم",
            "فهرست مواد"
    };

    /**
     * Covers ids firstId to lastId inclusive and reads each title at id − 1, because ids count
     * from 1 while the array counts from 0. A lastId past the array's length throws, and a firstId
     * above lastId gives an empty list.
     */
    private static List<CrimeCategory> topics(String[] titles, int firstId, int lastId) {
        List<CrimeCategory> list = new ArrayList<>();
        for (int id = firstId; id <= lastId; id++) {
            // For example, topics(GROUPS, 9, 10) yields ids 9 and 10 with the titles GROUPS[8] and
            // GROUPS[9].
            list.add(new CrimeCategory(id, titles[id - 1]));
        }
        return list;
    }

    /**
     * Two entries with the ids key * 10 + 1 and key * 10 + 2, so law ids never repeat while every
     * list has a key of its own.
     */
    private static List<Law> laws(int key, String subject) {
        // A new list on every call, so a caller may change it without affecting the next caller.
        List<Law> list = new ArrayList<>();
        for (int article = 1; article <= 2; article++) {
            Law law = new Law();
            // Key 7 gives ids 71 and 72, and key 212 gives 2121 and 2122. Two lists' ids stay
            // apart only while each list has at most ten entries, since an eleventh would reach
            // the next key's first id.
            law.setId(key * 10 + article);
            // The bold title is only the article label, such as "ماده 2" for the second entry; the
            // subject goes into the text.
            law.setBoldText("ماده " + article);
            // The text repeats the label and then the list's subject, so each placeholder names
            // the list it belongs to.
            law.setText("ماده " + article + " - " + subject + ": متن نمونه این ماده درباره " + subject + " است.");
            list.add(law);
        }
        return list;
    }

    // keys 1 to 13
    private static List<Law> section(int id) {
        // Section 1 gives law ids 11 and 12; section 13 gives 131 and 132.
        return laws(id, SECTIONS[id - 1]);
    }

    // keys 101 to 212
    private static List<Law> catalogList(int id) {
        // List 1 gets ids 1011 and 1012 and list 112 gets 2121 and 2122, so these never meet the
        // section ids, which stop at 132.
        return laws(100 + id, LISTS[id - 1]);
    }

    /**
     * SECTIONS ids 1 and 2; the six SECTIONS methods below split ids 1 to 13 in order.
     */
    public static List<CrimeCategory> getCrimeTopics() {
        return topics(SECTIONS, 1, 2);
    }

    /**
     * SECTIONS ids 3 and 4.
     */
    public static List<CrimeCategory> getCourtDiscussionTopicsOne() {
        return topics(SECTIONS, 3, 4);
    }

    /**
     * SECTIONS ids 5 and 6.
     */
    public static List<CrimeCategory> getCrimeAndIncitementTopics() {
        return topics(SECTIONS, 5, 6);
    }

    /**
     * SECTIONS ids 7 and 8.
     */
    public static List<CrimeCategory> getSessionCrimeTopics() {
        return topics(SECTIONS, 7, 8);
    }

    /**
     * The only three-title SECTIONS range: ids 9, 10 and 11.
     */
    public static List<CrimeCategory> getDoctrineCrimeTopics() {
        return topics(SECTIONS, 9, 11);
    }

    /**
     * SECTIONS ids 12 and 13, the last two titles.
     */
    public static List<CrimeCategory> getLawCrimeTopics() {
        return topics(SECTIONS, 12, 13);
    }

    /**
     * GROUPS ids 1 to 5, the largest of the six GROUPS ranges, which together cover ids 1 to 13 in
     * order.
     */
    public static List<CrimeCategory> buildEntries1to5() {
        return topics(GROUPS, 1, 5);
    }

    /**
     * GROUPS ids 6 to 8.
     */
    public static List<CrimeCategory> buildEntries6to8() {
        return topics(GROUPS, 6, 8);
    }

    /**
     * GROUPS ids 9 and 10.
     */
    public static List<CrimeCategory> buildEntries9to10() {
        return topics(GROUPS, 9, 10);
    }

    /**
     * A one-entry list, GROUPS id 11, since the first and last ids are equal.
     */
    public static List<CrimeCategory> buildEntries112() {
        return topics(GROUPS, 11, 11);
    }

    /**
     * One entry, GROUPS id 12.
     */
    public static List<CrimeCategory> buildEntries122() {
        return topics(GROUPS, 12, 12);
    }

    /**
     * One entry, GROUPS id 13, the array's last title.
     */
    public static List<CrimeCategory> destructionCrimeTitles() {
        return topics(GROUPS, 13, 13);
    }

    /**
     * LISTS ids 1 to 9. The thirteen LISTS methods take consecutive ranges, eight of nine titles
     * and five of eight, ending at 112.
     */
    public static List<CrimeCategory> procedureClauses() {
        return topics(LISTS, 1, 9);
    }

    /**
     * LISTS ids 10 to 18.
     */
    public static List<CrimeCategory> discussionTwoCrimes() {
        return topics(LISTS, 10, 18);
    }

    /**
     * LISTS ids 19 to 27.
     */
    public static List<CrimeCategory> destructionElements() {
        return topics(LISTS, 19, 27);
    }

    /**
     * LISTS ids 28 to 36.
     */
    public static List<CrimeCategory> attemptAndComplicityClauses() {
        return topics(LISTS, 28, 36);
    }

    /**
     * LISTS ids 37 to 45.
     */
    public static List<CrimeCategory> damageAndCompensationClauses() {
        return topics(LISTS, 37, 45);
    }

    /**
     * LISTS ids 46 to 54.
     */
    public static List<CrimeCategory> environmentalCrimeClauses() {
        return topics(LISTS, 46, 54);
    }

    /**
     * LISTS ids 55 to 63, the last nine-title range before the eight-title ones.
     */
    public static List<CrimeCategory> intentObligationClauses() {
        return topics(LISTS, 55, 63);
    }

    /**
     * LISTS ids 64 to 71, eight titles.
     */
    public static List<CrimeCategory> createCrimeList() {
        return topics(LISTS, 64, 71);
    }

    /**
     * LISTS ids 72 to 79.
     */
    public static List<CrimeCategory> getDamageOffenses() {
        return topics(LISTS, 72, 79);
    }

    /**
     * LISTS ids 80 to 87.
     */
    public static List<CrimeCategory> getJudicialDamageOffenses() {
        return topics(LISTS, 80, 87);
    }

    /**
     * LISTS ids 88 to 95.
     */
    public static List<CrimeCategory> getPublicSpaceOffenses() {
        return topics(LISTS, 88, 95);
    }

    /**
     * LISTS ids 96 to 103.
     */
    public static List<CrimeCategory> getPropertyDamageOffenses() {
        return topics(LISTS, 96, 103);
    }

    /**
     * LISTS ids 104 to 112, nine titles ending at the array's last one.
     */
    public static List<CrimeCategory> getLawDamageOffenses() {
        return topics(LISTS, 104, 112);
    }

    /**
     * Section 1: law ids 11 and 12.
     */
    public static List<Law> buildStages() {
        return section(1);
    }

    /**
     * Section 2: ids 21 and 22.
     */
    public static List<Law> buildEntries14() {
        return section(2);
    }

    public static List<Law> createOffenseSections() {
        return section(3);
    }

    public static List<Law> buildStatements() {
        return section(4);
    }

    /**
     * Section 5: ids 51 and 52.
     */
    public static List<Law> createSteps() {
        return section(5);
    }

    public static List<Law> buildOpinionList() {
        return section(6);
    }

    public static List<Law> buildCases2() {
        return section(7);
    }

    public static List<Law> buildRulings1() {
        return section(8);
    }

    public static List<Law> buildRulings2() {
        return section(9);
    }

    /**
     * Section 10: ids 101 and 102.
     */
    public static List<Law> buildRulings5() {
        return section(10);
    }

    /**
     * Section 11: ids 111 and 112.
     */
    public static List<Law> buildRulings3() {
        return section(11);
    }

    public static List<Law> buildCases3() {
        return section(12);
    }

    /**
     * Section 13, the last: ids 131 and 132.
     */
    public static List<Law> getArticles() {
        return section(13);
    }

    /**
     * List 1, key 101: ids 1011 and 1012.
     */
    public static List<Law> buildComplaintSections() {
        return catalogList(1);
    }

    public static List<Law> buildSectionTwo() {
        return catalogList(2);
    }

    public static List<Law> buildSectionThree() {
        return catalogList(3);
    }

    public static List<Law> buildSectionFour() {
        return catalogList(4);
    }

    public static List<Law> loadSecondTopic() {
        return catalogList(5);
    }

    public static List<Law> loadFirstDiscourse() {
        return catalogList(6);
    }

    public static List<Law> buildCrimeElements() {
        return catalogList(7);
    }

    /**
     * List 8, key 108: ids 1081 and 1082.
     */
    public static List<Law> loadArsonArticles() {
        return catalogList(8);
    }

    public static List<Law> loadAttemptArticles() {
        return catalogList(9);
    }

    public static List<Law> getComplicityArticles() {
        return catalogList(10);
    }

    public static List<Law> getPartnershipArticles() {
        return catalogList(11);
    }

    public static List<Law> getJurisdictionNotes() {
        return catalogList(12);
    }

    public static List<Law> buildComplaintSections2() {
        return catalogList(13);
    }

    /**
     * List 14, key 114: ids 1141 and 1142.
     */
    public static List<Law> buildTemplates() {
        return catalogList(14);
    }

    /**
     * List 16, key 116: ids 1161 and 1162.
     */
    public static List<Law> buildEntries3() {
        return catalogList(16);
    }

    public static List<Law> buildEntries4() {
        return catalogList(17);
    }

    public static List<Law> buildCases() {
        return catalogList(18);
    }

    public static List<Law> buildVerdictList() {
        return catalogList(19);
    }

    public static List<Law> createRulings() {
        return catalogList(20);
    }

    public static List<Law> buildEntries5() {
        return catalogList(21);
    }

    public static List<Law> getVerdictItems() {
        return catalogList(22);
    }

    public static List<Law> buildEntries6() {
        return catalogList(23);
    }

    public static List<Law> createCaseEntries() {
        return catalogList(24);
    }

    public static List<Law> buildRecords2() {
        return catalogList(25);
    }

    public static List<Law> buildArticles() {
        return catalogList(26);
    }

    public static List<Law> buildCaseEntries() {
        return catalogList(27);
    }

    public static List<Law> buildCaseList2() {
        return catalogList(28);
    }

    /**
     * List 29, key 129: ids 1291 and 1292.
     */
    public static List<Law> buildSections() {
        return catalogList(29);
    }

    public static List<Law> loadEntries() {
        return catalogList(30);
    }

    public static List<Law> buildItems() {
        return catalogList(31);
    }

    public static List<Law> buildCaseList3() {
        return catalogList(32);
    }

    /**
     * List 34, key 134: ids 1341 and 1342.
     */
    public static List<Law> buildRulings4() {
        return catalogList(34);
    }

    public static List<Law> buildEntries7() {
        return catalogList(35);
    }

    public static List<Law> loadEntries2() {
        return catalogList(36);
    }

    public static List<Law> buildDecisions() {
        return catalogList(37);
    }

    public static List<Law> createEntries2() {
        return catalogList(38);
    }

    public static List<Law> buildCaseRecords() {
        return catalogList(39);
    }

    public static List<Law> buildRecords() {
        return catalogList(40);
    }

    public static List<Law> buildComplaints() {
        return catalogList(41);
    }

    public static List<Law> createPenaltyEntries() {
        return catalogList(42);
    }

    public static List<Law> buildEntries() {
        return catalogList(43);
    }

    public static List<Law> getJudgments() {
        return catalogList(44);
    }

    public static List<Law> loadVerdicts() {
        return catalogList(45);
    }

    public static List<Law> getVehicleDamageCases() {
        return catalogList(46);
    }

    public static List<Law> getWindshieldDamageCases() {
        return catalogList(47);
    }

    public static List<Law> buildRulingList() {
        return catalogList(48);
    }

    /**
     * List 49, key 149: ids 1491 and 1492.
     */
    public static List<Law> loadEntry51() {
        return catalogList(49);
    }

    public static List<Law> loadEntry52() {
        return catalogList(50);
    }

    public static List<Law> buildRuling53() {
        return catalogList(51);
    }

    public static List<Law> buildRuling54() {
        return catalogList(52);
    }

    public static List<Law> buildOpinions() {
        return catalogList(53);
    }

    public static List<Law> createEntries() {
        return catalogList(54);
    }

    /**
     * List 55, key 155: ids 1551 and 1552.
     */
    public static List<Law> buildRulings() {
        return catalogList(55);
    }

    public static List<Law> getPropertyProofOpinions() {
        return catalogList(56);
    }

    public static List<Law> getSuspensionOpinions() {
        return catalogList(57);
    }

    public static List<Law> createDecisions() {
        return catalogList(58);
    }

    public static List<Law> getRulings() {
        return catalogList(59);
    }

    public static List<Law> loadRulings() {
        return catalogList(60);
    }

    public static List<Law> buildCaseList() {
        return catalogList(61);
    }

    public static List<Law> buildVerdicts() {
        return catalogList(62);
    }

    public static List<Law> buildEntries2() {
        return catalogList(63);
    }

    /**
     * List 64, key 164: ids 1641 and 1642.
     */
    public static List<Law> getCases() {
        return catalogList(64);
    }

    public static List<Law> buildCaseItems() {
        return catalogList(65);
    }

    public static List<Law> buildRulingEntries() {
        return catalogList(66);
    }

    public static List<Law> buildCaseList4() {
        return catalogList(67);
    }

    public static List<Law> loadRulingPartThree() {
        return catalogList(68);
    }

    public static List<Law> loadRulingPartFour() {
        return catalogList(69);
    }

    public static List<Law> buildRecords3() {
        return catalogList(70);
    }

    public static List<Law> buildSections2() {
        return catalogList(71);
    }

    public static List<Law> loadDecisionEntries() {
        return catalogList(72);
    }

    public static List<Law> buildEntries8() {
        return catalogList(73);
    }

    public static List<Law> buildEntries9() {
        return catalogList(74);
    }

    public static List<Law> buildNoteList() {
        return catalogList(75);
    }

    public static List<Law> buildEntries10() {
        return catalogList(76);
    }

    public static List<Law> loadChunks() {
        return catalogList(77);
    }

    public static List<Law> buildEntries11() {
        return catalogList(78);
    }

    public static List<Law> buildVerdictParts() {
        return catalogList(79);
    }

    public static List<Law> buildTextParts() {
        return catalogList(80);
    }

    /**
     * List 81, key 181: ids 1811 and 1812.
     */
    public static List<Law> buildEntries83() {
        return catalogList(81);
    }

    public static List<Law> buildEntries84() {
        return catalogList(82);
    }

    public static List<Law> buildEntries12() {
        return catalogList(83);
    }

    public static List<Law> getEntries() {
        return catalogList(84);
    }

    public static List<Law> buildEntries13() {
        return catalogList(85);
    }

    public static List<Law> buildForgeryRuling() {
        return catalogList(86);
    }

    public static List<Law> buildSabotageRuling() {
        return catalogList(87);
    }

    public static List<Law> buildSabotageRulingSecond() {
        return catalogList(88);
    }

    public static List<Law> getSabotageRulings() {
        return catalogList(89);
    }

    public static List<Law> getSabotagePermitRulings() {
        return catalogList(90);
    }

    /**
     * List 91, key 191: ids 1911 and 1912.
     */
    public static List<Law> getFinalDecisionOpinions() {
        return catalogList(91);
    }

    public static List<Law> getLocalCapacityOpinions() {
        return catalogList(92);
    }

    public static List<Law> getCapacityOpinionEntries() {
        return catalogList(93);
    }

    public static List<Law> getWallDestructionEntries() {
        return catalogList(94);
    }

    public static List<Law> getIntentionalActEntries() {
        return catalogList(95);
    }

    public static List<Law> getCommunicationDestructionEntries() {
        return catalogList(96);
    }

    public static List<Law> getMovablePropertyDestructionEntries() {
        return catalogList(97);
    }

    /**
     * List 98, key 198: ids 1981 and 1982.
     */
    public static List<Law> loadArticle5() {
        return catalogList(98);
    }

    public static List<Law> loadArticle6() {
        return catalogList(99);
    }

    /**
     * List 100, key 200: ids 2001 and 2002.
     */
    public static List<Law> loadArticle7() {
        return catalogList(100);
    }

    public static List<Law> loadArticle8() {
        return catalogList(101);
    }

    public static List<Law> buildNinthArticleList() {
        return catalogList(102);
    }

    public static List<Law> buildTenthArticleList() {
        return catalogList(103);
    }

    public static List<Law> buildEleventhArticleList() {
        return catalogList(104);
    }

    public static List<Law> forgivenessEntries() {
        return catalogList(105);
    }

    public static List<Law> mayorDestructionEntries() {
        return catalogList(106);
    }

    public static List<Law> treeCuttingArticles() {
        return catalogList(107);
    }

    public static List<Law> propertyDestructionArticles() {
        return catalogList(108);
    }

    public static List<Law> getArticle16Entries() {
        return catalogList(109);
    }

    public static List<Law> getArticle17Entries() {
        return catalogList(110);
    }

    public static List<Law> getArticle18Entries() {
        return catalogList(111);
    }

    /**
     * List 112, the last, key 212: ids 2121 and 2122.
     */
    public static List<Law> buildArticleList() {
        return catalogList(112);
    }

    /**
     * Key 14 sits just past the section keys, so its ids 141 and 142 meet neither the sections (11
     * to 132) nor the catalog lists (1011 and up). The subject is passed in here rather than read
     * from an array.
     */
    public static List<Law> buildCases1() {
        return laws(14, "پرونده های تخریب ملک");
    }

    /**
     * Key 15 gives ids 151 and 152, which are also outside both other bands.
     */
    public static List<Law> buildCases4() {
        return laws(15, "پرونده های قطع درختان");
    }
}
