/*
 * Resolves three kinds of lookup for the app's data-bound layouts: a layout resource id plus an
 * inflated view becomes the matching binding object, a root view tag string becomes a layout
 * resource id, and a numeric property id becomes its property name. The methods keep no state
 * between calls and can run in any order. Each one returns null or 0 when its input matches
 * nothing it knows. getLayoutId and getDataBinder fit together, because the id one returns is the
 * key the other switches on; 0 is not a valid resource id and is never a case, so an unknown tag
 * ends in a null binding.
 */
package android.databinding;

import android.view.View;

import com.seldanex.billiards.databinding.BallCommentplayerBinding;
import com.seldanex.billiards.databinding.BallMyeventBinding;
import com.seldanex.billiards.databinding.BallMyeventMatchTitleBinding;
import com.seldanex.billiards.databinding.HallEverypeopleBinding;
import com.seldanex.billiards.databinding.HallEverypeopleEvaluateBinding;
import com.seldanex.billiards.databinding.HallEverypeopleHeadtitleBinding;
import com.seldanex.billiards.databinding.HallEverypeopleScrollTitleBinding;
import com.seldanex.billiards.databinding.HomeAgainstBinding;
import com.seldanex.billiards.databinding.HomeDetailHallandmatchBinding;
import com.seldanex.billiards.databinding.HomeDetailHallinfoBinding;
import com.seldanex.billiards.databinding.HomeTableSelectwinorfailBinding;
import com.seldanex.billiards.databinding.HomeTableSetscoreBinding;
import com.seldanex.billiards.databinding.HomeTableTableAvatarnickname2Binding;
import com.seldanex.billiards.databinding.LoginGuideBinding;
import com.seldanex.billiards.databinding.LoginInfoBinding;
import com.seldanex.billiards.databinding.LoginmainBinding;
import com.seldanex.billiards.databinding.MainBinding;
import com.seldanex.billiards.databinding.PeopleAccountManageBinding;
import com.seldanex.billiards.databinding.PersonCardBinding;
import com.seldanex.billiards.databinding.PersonCardsBinding;
import com.seldanex.billiards.databinding.PersonUpdateNickBinding;
import com.seldanex.billiards.databinding.PersonUpdatePassBinding;
import com.seldanex.billiards.databinding.PersonUpdateSexBinding;
import com.seldanex.billiards.databinding.PersonUserAboutLayoutBinding;
import com.seldanex.billiards.databinding.PersonUserFeedbackLayoutBinding;
import com.seldanex.billiards.databinding.PublicMapBinding;

/**
 * Package-private, so only code in android.databinding can reach it. Its only field is a constant,
 * so a single instance can serve every lookup.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    public DataBinderMapper() {
    }

    /**
     * Chooses the binding class by layout id and calls that class's static bind on the already
     * inflated view, passing the component through unchanged. Example: R.layout.login_info takes
     * the login_info case and returns LoginInfoBinding.bind(view, bindingComponent). An id with no
     * case falls out of the switch and yields null, so callers must treat null as "not a layout
     * this mapper binds" rather than as a failed bind.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch only compiles while the
        // R.layout fields it names are static final ints.
        switch (layoutId) {
            case  com.seldanex.billiards.R.layout.ball_commentplayer:
                return BallCommentplayerBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.ball_myevent:
                return BallMyeventBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.ball_myevent_match_title:
                return BallMyeventMatchTitleBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.hall_everypeople:
                return HallEverypeopleBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.hall_everypeople_evaluate:
                return HallEverypeopleEvaluateBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.hall_everypeople_headtitle:
                return HallEverypeopleHeadtitleBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.hall_everypeople_scroll_title:
                return HallEverypeopleScrollTitleBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.home_against:
                return HomeAgainstBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.home_detail_hallandmatch:
                return HomeDetailHallandmatchBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.home_detail_hallinfo:
                return HomeDetailHallinfoBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.home_table_selectwinorfail:
                return HomeTableSelectwinorfailBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.home_table_setscore:
                return HomeTableSetscoreBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.home_table_table_avatarnickname2:
                return HomeTableTableAvatarnickname2Binding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.login_guide:
                return LoginGuideBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.login_info:
                return LoginInfoBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.loginmain:
                return LoginmainBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.main:
                return MainBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.people_account_manage:
                return PeopleAccountManageBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.person_card:
                return PersonCardBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.person_cards:
                return PersonCardsBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.person_update_nick:
                return PersonUpdateNickBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.person_update_pass:
                return PersonUpdatePassBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.person_update_sex:
                return PersonUpdateSexBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.person_user_about_layout:
                return PersonUserAboutLayoutBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.person_user_feedback_layout:
                return PersonUserFeedbackLayoutBinding.bind(view, bindingComponent);
            case  com.seldanex.billiards.R.layout.public_map:
                return PublicMapBinding.bind(view, bindingComponent);
        }
        // Reached for any layout id not listed above, including 0 from a failed getLayoutId.
        return null;
    }

    /**
     * Returns null for every layoutId, so a multi-root view array never yields a binding from this
     * mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * Maps a root tag of the form "layout/<layout name>_0" to its layout id. It switches on the
     * tag's String.hashCode and then confirms the exact text with equals. Example: "layout/main_0"
     * lands in the 547580335 case, passes the equals check and returns R.layout.main. A tag
     * without the "_0" suffix, such as "layout/main", matches no equals check and returns 0.
     */
    int getLayoutId(String tag) {
        // Untagged views give a null tag. Calling hashCode on it would throw NullPointerException,
        // so null returns 0 before hashing.
        if (tag == null) {
            return 0;
        }
        // Hashing turns the string lookup into an int switch. String.hashCode has a fixed,
        // specified formula, so the case constants give the same result on every JVM.
        final int code = tag.hashCode();
        switch(code) {
            case -1905847324: {
                // Different strings can share a hash, so each case re-checks the full text. A
                // colliding tag fails here, breaks out of the switch and ends at return 0 instead
                // of returning the wrong layout.
                if(tag.equals("layout/ball_myevent_0")) {
                    return com.seldanex.billiards.R.layout.ball_myevent;
                }
                break;
            }
            case -1787897988: {
                if(tag.equals("layout/public_map_0")) {
                    return com.seldanex.billiards.R.layout.public_map;
                }
                break;
            }
            case -1712574657: {
                if(tag.equals("layout/home_table_table_avatarnickname2_0")) {
                    return com.seldanex.billiards.R.layout.home_table_table_avatarnickname2;
                }
                break;
            }
            case -1576251153: {
                if(tag.equals("layout/person_cards_0")) {
                    return com.seldanex.billiards.R.layout.person_cards;
                }
                break;
            }
            case -1367785120: {
                if(tag.equals("layout/hall_everypeople_evaluate_0")) {
                    return com.seldanex.billiards.R.layout.hall_everypeople_evaluate;
                }
                break;
            }
            case -1344029865: {
                if(tag.equals("layout/home_against_0")) {
                    return com.seldanex.billiards.R.layout.home_against;
                }
                break;
            }
            case -1132652307: {
                if(tag.equals("layout/hall_everypeople_scroll_title_0")) {
                    return com.seldanex.billiards.R.layout.hall_everypeople_scroll_title;
                }
                break;
            }
            case -1030301749: {
                if(tag.equals("layout/home_detail_hallandmatch_0")) {
                    return com.seldanex.billiards.R.layout.home_detail_hallandmatch;
                }
                break;
            }
            case -991003622: {
                if(tag.equals("layout/hall_everypeople_0")) {
                    return com.seldanex.billiards.R.layout.hall_everypeople;
                }
                break;
            }
            case -360733386: {
                if(tag.equals("layout/ball_commentplayer_0")) {
                    return com.seldanex.billiards.R.layout.ball_commentplayer;
                }
                break;
            }
            case -247570203: {
                if(tag.equals("layout/person_update_nick_0")) {
                    return com.seldanex.billiards.R.layout.person_update_nick;
                }
                break;
            }
            case -197215725: {
                if(tag.equals("layout/person_update_pass_0")) {
                    return com.seldanex.billiards.R.layout.person_update_pass;
                }
                break;
            }
            case -53332371: {
                if(tag.equals("layout/home_table_setscore_0")) {
                    return com.seldanex.billiards.R.layout.home_table_setscore;
                }
                break;
            }
            case 135079398: {
                if(tag.equals("layout/person_update_sex_0")) {
                    return com.seldanex.billiards.R.layout.person_update_sex;
                }
                break;
            }
            case 142261291: {
                if(tag.equals("layout/home_detail_hallinfo_0")) {
                    return com.seldanex.billiards.R.layout.home_detail_hallinfo;
                }
                break;
            }
            case 547580335: {
                if(tag.equals("layout/main_0")) {
                    return com.seldanex.billiards.R.layout.main;
                }
                break;
            }
            case 879644124: {
                if(tag.equals("layout/person_user_about_layout_0")) {
                    return com.seldanex.billiards.R.layout.person_user_about_layout;
                }
                break;
            }
            case 921092786: {
                if(tag.equals("layout/login_guide_0")) {
                    return com.seldanex.billiards.R.layout.login_guide;
                }
                break;
            }
            case 1077341587: {
                if(tag.equals("layout/hall_everypeople_headtitle_0")) {
                    return com.seldanex.billiards.R.layout.hall_everypeople_headtitle;
                }
                break;
            }
            case 1124363374: {
                if(tag.equals("layout/loginmain_0")) {
                    return com.seldanex.billiards.R.layout.loginmain;
                }
                break;
            }
            case 1188805946: {
                if(tag.equals("layout/login_info_0")) {
                    return com.seldanex.billiards.R.layout.login_info;
                }
                break;
            }
            case 1189596038: {
                if(tag.equals("layout/home_table_selectwinorfail_0")) {
                    return com.seldanex.billiards.R.layout.home_table_selectwinorfail;
                }
                break;
            }
            case 1609127014: {
                if(tag.equals("layout/person_user_feedback_layout_0")) {
                    return com.seldanex.billiards.R.layout.person_user_feedback_layout;
                }
                break;
            }
            case 1842169203: {
                if(tag.equals("layout/people_account_manage_0")) {
                    return com.seldanex.billiards.R.layout.people_account_manage;
                }
                break;
            }
            case 2027362502: {
                if(tag.equals("layout/person_card_0")) {
                    return com.seldanex.billiards.R.layout.person_card;
                }
                break;
            }
            case 2081818947: {
                if(tag.equals("layout/ball_myevent_match_title_0")) {
                    return com.seldanex.billiards.R.layout.ball_myevent_match_title;
                }
                break;
            }
        }
        // Reached both when no hash case matches and when a hash matches but the text does not. 0
        // signals "unknown layout" to the caller.
        return 0;
    }
    /**
     * Turns a numeric property id into its name by using the id directly as an index into sKeys.
     * Example: id 0 gives "_all" and id 3 gives "address". Ids below 0 or at or past the array
     * length give null instead of throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        // Both ends are checked because the int can be negative as well as too large. The check
        // reads sKeys.length, so the first call here is what loads and initialises InnerBrLookup.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * A nested static class is initialised on first use under the JVM's class-initialisation
     * rules. The name array is therefore only built once a conversion is first requested, and it
     * is built safely even if several threads arrive at once.
     */
    private static class InnerBrLookup {
        /**
         * Position is meaning: each entry's index is the id that convertBrIdToString maps to it.
         * The entries are in String.compareTo order, with "_all" first at index 0 and uppercase
         * letters sorting before lowercase ones, which is why "hallInfo" comes before "hallcode".
         * Inserting, removing or reordering a name shifts every later index, so any id assigned
         * under the old order would then return a different name.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"aboutInfo"
            ,"accountInfo"
            ,"address"
            ,"againstInfo"
            ,"avgprice"
            ,"ballroom_icon"
            ,"cardInfo"
            ,"cardsInfo"
            ,"citycode"
            ,"closetime"
            ,"commentPlayerInfo"
            ,"countrycode"
            ,"createtime"
            ,"evaluateInfo"
            ,"feedbackIfno"
            ,"guide"
            ,"hallInfo"
            ,"hallcode"
            ,"hallid"
            ,"hallimg"
            ,"hallname"
            ,"headImg"
            ,"isShow"
            ,"latitude"
            ,"loginInfo"
            ,"longitude"
            ,"mainInfo"
            ,"managerid"
            ,"mapInfo"
            ,"matchDetail"
            ,"myMatchInfo"
            ,"nickName"
            ,"nickNameInfo"
            ,"opentime"
            ,"personMatchInfo"
            ,"phone"
            ,"provincecode"
            ,"registerdate"
            ,"selecteWinOrFailInfo"
            ,"setScoreInfo"
            ,"sexInfo"
            ,"shortname"
            ,"table"
            ,"time"
            ,"towncode"
            ,"units"
            ,"updatePwdInfo"
            ,"view"
            ,"wxEntry"
            ,"xikeCode"};
    }
}
