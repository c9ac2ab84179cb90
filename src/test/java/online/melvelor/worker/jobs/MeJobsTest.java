/*
 * Robolectric tests that drive the Me tab and its screens as a user would. Each test signs in,
 * starts screens, taps and types into views, then checks the visible widgets against the fake
 * backend's JSON state. That state is shared: the worker's record is found by phone in the
 * backend's "users" array. Tests edit that record directly to set up a case, so any edit a screen
 * reads when it is created must come before that screen starts. The helpers at the end chain the
 * steps: meTab and openSettings reach a screen, pickFromGallery and returnTo carry activity
 * results back, and task and find locate views by their text.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.service.download.DownloadUtils;
import online.melvelor.worker.ui.activity.EmailResumeActivity;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.InfoEditActivity;
import online.melvelor.worker.ui.activity.ResumeActivity;
import online.melvelor.worker.ui.activity.balance.PersonCardActivity;
import online.melvelor.worker.ui.activity.balance.RealAameAuthenticationResultActivity;
import online.melvelor.worker.ui.activity.balance.ViewExamplesActivity;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.ui.activity.me.AboutActivity;
import online.melvelor.worker.ui.activity.me.CertificateActivity;
import online.melvelor.worker.ui.activity.me.CertificateAddActivity;
import online.melvelor.worker.ui.activity.me.ExperienceDetailedActivity;
import online.melvelor.worker.ui.activity.me.FeedbackActivity;
import online.melvelor.worker.ui.activity.me.MessageSettingActivity;
import online.melvelor.worker.ui.activity.me.SettingActivity;
import online.melvelor.worker.ui.activity.me.UpdatePhoneActivity;
import online.melvelor.worker.ui.activity.me.UserInformationActivity;
import online.melvelor.worker.ui.activity.me.WorkerGradeActivity;
import online.melvelor.worker.ui.activity.servicedirectory.AptitudesActivity;
import online.melvelor.worker.ui.activity.servicedirectory.RefiementPlatformActivity;
import online.melvelor.worker.ui.activity.servicedirectory.SystemPlatformActivity;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.PickPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Me tab jobs: overview, check-in, online state, avatar, profile, phone, certification, certificates, service directory, level, settings. */
public class MeJobsTest extends JobHarness {
    /**
     * Compared with getCurrentTextColor, so it is a full ARGB value. It must match the label
     * colour exactly, not just its RGB part.
     */
    private static final int CHECKED_IN = 0xFFADCEFF;
    /**
     * Differs from PHONE and is eleven digits long, so it passes the format check that rejects the
     * seven-digit number in theFormsRefuseWhatTheyCheck. It is later used as the sign-in phone.
     */
    private static final String NEW_PHONE = "13900000077";

    // ---- the overview ----

    @Test
    public void theMeTabShowsLevelProgressBalanceAndTheAvatarUnderReview() {
        // Set before meTab because the Me tab reads the review state when it is built. Left unset,
        // the same badge is hidden, as the avatar test checks before its upload.
        worker().addProperty("validProfilePhotoState", 0);
        HomeActivity home = meTab();
        assertEquals("张三", text(home, R.id.tv_name_me));
        assertEquals("138****0001", text(home, R.id.tv_userpark_me));
        assertEquals("青铜工匠", text(home, R.id.tv_worker_lev));
        // 120 experience on the level running 100..499: the next level named, 5% of the way there
        assertEquals("白银工匠", text(home, R.id.tv_next_exp_me));
        // The level runs from 100 to 499 with 500 as the next threshold. The bar shows (120 - 100)
        // / (500 - 100) = 20 / 400 = 5 percent, not the raw experience that the level screen's own
        // bar shows.
        assertEquals(5, ((ProgressBar) home.findViewById(R.id.pb_progressbar_me)).getProgress());
        // The balance is shown with a currency sign and exactly two decimals.
        assertEquals("￥12680.00", text(home, R.id.tv_yue_me));
        assertEquals("审核中", text(home, R.id.tv_valid_state));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_valid_state).getVisibility());
    }

    // ---- daily check-in ----

    @Test
    public void checkInFromTheMeTabAddsExperienceAndMarksTheDay() {
        HomeActivity home = meTab();
        TextView label = home.findViewById(R.id.tv_qiandao_me);
        // Before check-in the label is opaque white. Only the colour marks the day as done, so the
        // test compares colours rather than text.
        assertEquals(0xFFFFFFFF, label.getCurrentTextColor());

        click(home, R.id.ll_qiandao_me);
        // The toast carries a custom view, so its text is read from that view's tv_show_text
        // child.
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("签到成功，经验+5", ((TextView) shown.getView().findViewById(R.id.tv_show_text)).getText().toString());
        assertEquals(CHECKED_IN, label.getCurrentTextColor());
        // The backend record moves from the seeded 120 to 125, so the check-in is stored, not only
        // shown.
        assertEquals(125, worker().get("experience").getAsInt());
    }

    /**
     * Checks that a check-in started elsewhere still updates the Me tab, which stays alive behind
     * the level screen.
     */
    @Test
    public void checkInFromTheLevelScreenMarksTheMeTabToo() {
        HomeActivity home = meTab();
        click(home, R.id.rl_worker_lev_me);
        WorkerGradeActivity grade = follow(WorkerGradeActivity.class);
        // The task row is looked up by its title, because its position in the list is not fixed.
        View checkIn = task(grade, "每日签到").findViewById(R.id.tv_state_text);
        click(checkIn);

        assertEquals("签到成功，经验+5", lastToast());
        // The level screen rewrites its experience line in place, from 120/500 to 125/500.
        assertEquals("经验值：125/500", text(grade, R.id.tv_experience));
        assertEquals(CHECKED_IN, ((TextView) home.findViewById(R.id.tv_qiandao_me)).getCurrentTextColor());
        // the day's check-in is done: the button no longer acts
        click(task(grade, "每日签到").findViewById(R.id.tv_state_text));
        // Still 125, not 130: a second tap on the same day awards nothing.
        assertEquals(125, worker().get("experience").getAsInt());
    }

    // ---- online or busy ----

    @Test
    public void theOnlineSwitchTogglesTheBusyState() {
        HomeActivity home = meTab();
        // The label names the opposite of the stored flag. With isBusy false it reads 忙碌, and
        // after the tap sets isBusy true it reads 空闲.
        assertEquals("在线状态（忙碌）", text(home, R.id.tv_zxzt_me));
        click(home, R.id.rl_zxzt_me);
        assertTrue(worker().get("isBusy").getAsBoolean());
        assertEquals("在线状态（空闲）", text(home, R.id.tv_zxzt_me));
        click(home, R.id.rl_zxzt_me);
        assertFalse(worker().get("isBusy").getAsBoolean());
        assertEquals("在线状态（忙碌）", text(home, R.id.tv_zxzt_me));
        // a second tap once the row takes taps again, before the first answer: both send the same
        // state, and the row shows it
        home.findViewById(R.id.rl_zxzt_me).performClick();
        // performClick alone does not drain the main looper. runOneTask runs one queued task,
        // which lets the row accept taps again while the first reply may still be pending. The
        // next click then sends the same target state a second time.
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(home, R.id.rl_zxzt_me);
        // Both taps asked for busy, so the final stored value is true rather than flipping back to
        // false.
        assertTrue(worker().get("isBusy").getAsBoolean());
        assertEquals("在线状态（空闲）", text(home, R.id.tv_zxzt_me));
    }

    // ---- the avatar ----

    @Test
    public void aPickedAvatarIsUploadedSentForReviewAndCachedForChat() throws Exception {
        HomeActivity home = meTab();
        // Without the setup used in the first test, no avatar is under review, so the badge starts
        // hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_valid_state).getVisibility());
        click(home, R.id.iv_header_icon_me);
        pickFromGallery(home);

        String photo = worker().get("validProfilePhoto").getAsString();
        // The stored photo is a server-relative path under media/upload/, not a full URL.
        assertTrue(photo.startsWith("media/upload/"));
        assertEquals(0, worker().get("validProfilePhotoState").getAsInt());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_valid_state).getVisibility());
        assertEquals("审核中", text(home, R.id.tv_valid_state));
        // The chat SDK's cached portrait is the relative path prefixed with ContactApi.MEDIA_URL.
        // This lets chat show the new avatar without another fetch.
        assertEquals(ContactApi.MEDIA_URL + photo, RongIM.getInstance().getUserInfo("1+worker").getPortraitUri().toString());

        // while it is under review no other may be sent
        click(home, R.id.iv_header_icon_me);
        // A second tap while the state is 0 is refused with a toast instead of opening the photo
        // dialog.
        assertEquals("您的头像正在审核中，请勿重复提交", lastToast());
    }

    // ---- the profile ----

    @Test
    public void theProfileEditsNicknameEmailIntroductionBirthDateAndWorkAge() {
        // Marks the worker uncertified before any screen opens, so the ID row reads 未认证.
        uncertified();
        HomeActivity home = meTab();
        click(home, R.id.rl_header_me);
        UserInformationActivity info = follow(UserInformationActivity.class);
        // The profile shows the nickname field, which differs from the name shown on the Me tab.
        assertEquals("张师傅", text(info, R.id.tv_name_information));
        assertEquals("13800000001", text(info, R.id.tv_phone_information));
        assertEquals("未认证", text(info, R.id.tv_sfz_information));

        click(info, R.id.rl_nickname_information);
        InfoEditActivity nickname = follow(InfoEditActivity.class);
        assertEquals("张师傅", text(nickname, R.id.et_edit_content));
        type(nickname, R.id.et_edit_content, "李师傅");
        click(nickname, R.id.title_bar_right_layout);
        // The edit screen finishes with a result, and returnTo hands that result to the profile.
        // The profile row and the backend record both show the new nickname afterwards.
        returnTo(info, nickname);
        assertEquals("李师傅", text(info, R.id.tv_name_information));
        assertEquals("李师傅", worker().get("nickname").getAsString());

        click(info, R.id.rl_email_information);
        EmailResumeActivity email = follow(EmailResumeActivity.class);
        type(email, R.id.et_email_resume, "li@example.com");
        click(email, R.id.title_bar_right_layout);
        returnTo(info, email);
        assertEquals("li@example.com", text(info, R.id.tv_email_information));
        assertEquals("li@example.com", worker().get("email").getAsString());

        click(info, R.id.rl_description_information);
        ResumeActivity resume = follow(ResumeActivity.class);
        type(resume, R.id.et_feedback_resume, "擅长电梯维保");
        click(resume, R.id.title_bar_right_layout);
        returnTo(info, resume);
        assertEquals("擅长电梯维保", text(info, R.id.tv_description_information));
        assertEquals("擅长电梯维保", worker().get("remark").getAsString());

        // the date picker opens on the stored birth date, 1 Jan 1990; the year wheel moves it on four years
        click(info, R.id.rl_age_information);
        pickYear(info, 1994);
        // Age is whole years from 1 Jan of the picked year to today, computed the same way the
        // screen must compute it, so the check holds on any run date.
        int age = Period.between(LocalDate.of(1994, 1, 1), LocalDate.now()).getYears();
        assertEquals(String.valueOf(age), text(info, R.id.tv_age_information));
        assertEquals(age, worker().get("age").getAsInt());

        // work since 1 Jan 2015, moved to 2018
        click(info, R.id.rl_workage_information);
        pickYear(info, 2018);
        int work = Period.between(LocalDate.of(2018, 1, 1), LocalDate.now()).getYears();
        assertEquals(work + "年", text(info, R.id.tv_workage_information));
        // jobAge is compared as a string because the backend stores it as one. The screen appends
        // 年 to the same number.
        assertEquals(String.valueOf(work), worker().get("jobAge").getAsString());
    }


    // ---- the phone number ----

    @Test
    public void aNewPhoneNumberWithItsSmsCodeAsksToSignInAgain() {
        HomeActivity home = meTab();
        click(home, R.id.rl_header_me);
        UserInformationActivity info = follow(UserInformationActivity.class);
        click(info, R.id.rl_phone_information);
        UpdatePhoneActivity update = follow(UpdatePhoneActivity.class);
        type(update, R.id.et_phone_setphone, NEW_PHONE);
        click(update, R.id.tv_getvc_setphone);
        // Asking for a code starts a 60-second countdown shown on the button.
        assertEquals("60秒", text(update, R.id.tv_getvc_setphone));
        // left for the SMS app and back: the button is usable again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(update);
        // Pausing and resuming the screen clears the countdown, so the button reads 获取验证码 again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(update);
        assertEquals("获取验证码", text(update, R.id.tv_getvc_setphone));

        // a wrong code changes nothing
        type(update, R.id.et_password_setphone, "000000");
        click(update, R.id.tv_submit_setphone);
        // A wrong code starts no screen and leaves the phone in the local user database unchanged.
        assertNull(nextStarted());
        assertEquals(PHONE, UserDao.getLastUser().getPhone());

        // backend.lastCode yields the code the fake backend issued for NEW_PHONE, so this submit
        // is the first valid one.
        type(update, R.id.et_password_setphone, backend.lastCode(NEW_PHONE));
        click(update, R.id.tv_submit_setphone);
        assertNotNull(user(NEW_PHONE));
        // A successful change finishes all three screens in the chain, which forces a fresh
        // sign-in.
        assertTrue(home.isFinishing() && info.isFinishing() && update.isFinishing());

        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.phone, NEW_PHONE);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);
        // Signing in with the new phone and the old password reaches the home screen, and the
        // locally stored user now carries the new phone.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(NEW_PHONE, UserDao.getLastUser().getPhone());
    }

    // ---- real-name certification ----

    @Test
    public void certificationFromTheProfileSendsNameNumberAndBothCardPhotos() throws Exception {
        uncertified();
        HomeActivity home = meTab();
        click(home, R.id.rl_header_me);
        UserInformationActivity info = follow(UserInformationActivity.class);
        click(info, R.id.rl_sfz_information);
        PersonCardActivity card = follow(PersonCardActivity.class);

        // Each example link opens the same example screen. The front link shows only the front
        // section and hides the hand-held one.
        click(card, R.id.tv_chakan_zm);
        ViewExamplesActivity front = follow(ViewExamplesActivity.class);
        assertEquals(View.VISIBLE, front.findViewById(R.id.ll_viewexamples_zhengmian).getVisibility());
        assertEquals(View.GONE, front.findViewById(R.id.ll_viewexamples_shouchi).getVisibility());
        click(card, R.id.tv_chakan_sc);
        ViewExamplesActivity held = follow(ViewExamplesActivity.class);
        assertEquals(View.VISIBLE, held.findViewById(R.id.ll_viewexamples_shouchi).getVisibility());

        type(card, R.id.et_name_personcard, "李四");
        type(card, R.id.et_card_personcard, "110101199202021234");
        click(card, R.id.iv_card_front);
        // Each card image opens the photo dialog, so each pick goes through pickFromGallery
        // separately.
        pickFromGallery(card);
        click(card, R.id.iv_card_opposite);
        pickFromGallery(card);
        click(card, R.id.tv_card_summit);
        assertEquals("提交成功，请等待审核", lastToast());
        JsonObject me = worker();
        assertEquals("李四", me.get("fullname").getAsString());
        assertEquals("110101199202021234", me.get("IDNum").getAsString());
        // Both card photos are stored as one comma-joined string of two upload paths.
        assertEquals(2, me.get("idImages").getAsString().split(",").length);

        // the profile asks again: under review now
        returnTo(info, card);
        click(info, R.id.rl_sfz_information);
        // After the submit the record is under review, so tapping the row only shows a toast and
        // starts no screen.
        assertEquals("身份认证审核中", lastToast());
        assertNull(nextStarted());

        // once approved the row shows the result, masked
        me.addProperty("currState", 1);
        UserInformationActivity approved = start(UserInformationActivity.class, new Intent());
        click(approved, R.id.rl_sfz_information);
        RealAameAuthenticationResultActivity result = follow(RealAameAuthenticationResultActivity.class);
        assertEquals("*四", text(result, R.id.tv_name_realname));
        // The number keeps its first four and last four digits, with ten stars between them for an
        // 18-digit number. The name keeps only its last character behind a star.
        assertEquals("1101**********1234", text(result, R.id.tv_crad_realname));
    }

    /**
     * Covers three ways into certification for an uncertified worker: a home tile, the level task
     * and the profile row after a rejection.
     */
    @Test
    public void everyGateOfAnUncertifiedWorkerOpensTheCertificationScreen() {
        uncertified();
        signIn();
        // HomeActivity is started without switching to the Me tab, so the home tool grid is the
        // one showing.
        HomeActivity home = start(HomeActivity.class, new Intent());

        // the wallet tile on the home tab
        RecyclerView tools = home.findViewById(R.id.recyclerview_home);
        // Index 3 of the home tool grid is the wallet tile. It asks about certification before
        // opening anything.
        click(tools.getChildAt(3));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("用户尚未实名认证，是否前往认证", text(ask, R.id.tv_message_dialog));
        click(ask.findViewById(R.id.tv_yes_dialog));
        assertEquals(PersonCardActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the level screen's task
        WorkerGradeActivity grade = start(WorkerGradeActivity.class, new Intent());
        click(task(grade, "实名认证").findViewById(R.id.tv_state_text));
        assertEquals(PersonCardActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a rejected one: the profile shows the reason and offers to certify again
        worker().addProperty("currState", 2);
        worker().addProperty("dealNote", "照片不清晰");
        UserInformationActivity info = start(UserInformationActivity.class, new Intent());
        click(info, R.id.rl_sfz_information);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("照片不清晰", text(again, R.id.tv_message_dialog));
        click(again.findViewById(R.id.tv_yes_dialog));
        assertEquals(PersonCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- certificates ----

    @Test
    public void certificatesAreListedAddedWithAPhotoPreviewedAndDeleted() throws Exception {
        HomeActivity home = meTab();
        click(home, R.id.rl_zs_me);
        CertificateActivity list = follow(CertificateActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Two certificates are seeded: the first approved, the second rejected with a reason
        // appended after three spaces.
        assertEquals(2, rows.getChildCount());
        assertEquals("审核成功", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state_examine)).getText().toString());
        assertEquals("审核失败   原因：图片不清晰", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_state_examine)).getText().toString());

        // a photo of the list opens the preview
        RecyclerView photos = rows.getChildAt(0).findViewById(R.id.image_recyclerview);
        click(photos.getChildAt(0).findViewById(R.id.iv));
        ImagePreviewDelActivity preview = follow(ImagePreviewDelActivity.class);
        // The preview title is the photo's position over the photo count, so a single photo gives
        // 1/1.
        assertEquals("1/1", text(preview, R.id.tv_title));

        click(list, R.id.title_bar_right_layout);
        CertificateAddActivity add = follow(CertificateAddActivity.class);
        RecyclerView images = add.findViewById(R.id.image_recyclerview);
        // The image grid starts with one child, the slot that opens the photo dialog. After one
        // pick it holds the photo plus that slot, which makes two.
        click(images.getChildAt(0).findViewById(R.id.iv));
        pickFromGallery(add);
        assertEquals(2, images.getChildCount());
        type(add, R.id.name, "高压电工证");
        click(add, R.id.title_bar_right_layout);
        assertTrue(add.isFinishing());
        // Once the add screen finishes, the list has grown from 2 to 3 rows without being
        // reopened.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The new certificate is appended at index 2 of the backend array, and its image is an
        // upload path.
        JsonObject added = certificates().get(2).getAsJsonObject();
        assertEquals("高压电工证", added.get("name").getAsString());
        assertTrue(added.get("image").getAsString().startsWith("media/upload/"));

        // delete the rejected one
        click(rows.getChildAt(1).findViewById(R.id.btn_delete));
        // Deleting needs the confirm dialog. After it, the rejected row is gone and the new
        // certificate moves up to index 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(2, certificates().size());
        assertEquals("高压电工证", certificates().get(1).getAsJsonObject().get("name").getAsString());
    }

    // ---- the service directory ----

    @Test
    public void theServiceDirectoryRemovesAndAddsSystemAndSpecialAbilities() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        RecyclerView tools = home.findViewById(R.id.recyclerview_home);
        // Index 0 of the home tool grid opens the service directory.
        click(tools.getChildAt(0));
        AptitudesActivity directory = follow(AptitudesActivity.class);
        ViewPager pages = directory.findViewById(R.id.viewpager_service_catalog);
        ViewGroup system = (ViewGroup) pages.getChildAt(0);
        RecyclerView systemRows = system.findViewById(R.id.rv_system_engineer);
        assertEquals(2, systemRows.getChildCount());
        // titleList is read straight from the activity. Each tab title has five leading spaces and
        // the row count in parentheses.
        assertEquals("     系统维保(2)", directory.titleList.get(0));

        // a long press removes one
        systemRows.getChildAt(1).findViewById(R.id.item).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        assertEquals(1, systemRows.getChildCount());
        assertEquals("     系统维保(1)", directory.titleList.get(0));
        // JsonArray.toString gives compact JSON, so one remaining id prints as [11].
        assertEquals("[11]", worker().get("abilities").toString());

        // and the add screen puts it back
        click(system.findViewById(R.id.rl_system_add));
        SystemPlatformActivity addSystem = follow(SystemPlatformActivity.class);
        RecyclerView catalog = addSystem.findViewById(R.id.rv_system_engineer);
        // Row 1 of the add catalogue is the ability just removed. Adding it appends 12 after 11 in
        // the backend array.
        assertEquals("消火栓维修", ((TextView) catalog.getChildAt(1).findViewById(R.id.system_name)).getText().toString());
        click(catalog.getChildAt(1).findViewById(R.id.iv_raptitides_add));
        click(addSystem, R.id.title_bar_right_layout);
        assertTrue(addSystem.isFinishing());
        assertEquals("[11,12]", worker().get("abilities").toString());
        // The directory list refreshes to two rows once the add screen finishes.
        assertEquals(2, systemRows.getChildCount());

        // the special services tab
        pages.setCurrentItem(1);
        // setCurrentItem alone does not lay out the second page. idle lets the pager attach it
        // before its children are read.
        idle();
        ViewGroup special = (ViewGroup) pages.getChildAt(1);
        RecyclerView specialRows = special.findViewById(R.id.rv_system_engineer);
        assertEquals(1, specialRows.getChildCount());
        click(special.findViewById(R.id.rl_system_add));
        RefiementPlatformActivity addSpecial = follow(RefiementPlatformActivity.class);
        RecyclerView specialCatalog = addSpecial.findViewById(R.id.rv_system_engineer);
        click(specialCatalog.getChildAt(0).findViewById(R.id.iv_raptitides_add));
        click(addSpecial, R.id.title_bar_right_layout);
        // The added special ability, 11, is appended after the seeded 21, and the tab title count
        // goes from 1 to 2.
        assertEquals("[21,11]", worker().get("proficient").toString());
        assertEquals(2, specialRows.getChildCount());
        assertEquals("     专项服务(2)", directory.titleList.get(1));

        // On this page the long press goes to the row itself, not to an item child. Row 0 holds
        // 21, so 11 remains.
        specialRows.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        assertEquals("[11]", worker().get("proficient").toString());
        assertEquals("     专项服务(1)", directory.titleList.get(1));
    }

    // ---- level and experience ----

    @Test
    public void theLevelScreenShowsProgressTasksAndTheExperienceDetails() {
        HomeActivity home = meTab();
        // Set after meTab but before the level screen opens, so only the level screen sees the
        // avatar as never sent.
        worker().addProperty("validProfilePhotoState", -1); // no avatar sent yet
        click(home, R.id.rl_worker_lev_me);
        WorkerGradeActivity grade = follow(WorkerGradeActivity.class);
        assertEquals("青铜工匠", text(grade, R.id.tv_level_name));
        assertEquals("经验值：120/500", text(grade, R.id.tv_experience));
        // The level screen's bar uses the raw experience of 120 against the 500 threshold, unlike
        // the 5 percent bar on the Me tab.
        assertEquals(120, ((ProgressBar) grade.findViewById(R.id.pb_experience)).getProgress());
        // The order count also has a next-level target, here 50.
        assertEquals("接单数：1/50", text(grade, R.id.tv_order_count));
        assertEquals("+5", ((TextView) task(grade, "每日签到").findViewById(R.id.tv_worker_grade_value)).getText().toString());

        // the tasks: the pay password is set, so its task no longer acts and is greyed; the avatar is uploaded from the Me tab
        assertNotEquals(colour(task(grade, "设置支付密码")), colour(task(grade, "上传头像")));
        click(task(grade, "设置支付密码").findViewById(R.id.tv_state_text));
        // The finished pay-password task reacts to a tap with nothing, not even a toast.
        assertNull(lastToast());
        click(task(grade, "上传头像").findViewById(R.id.tv_state_text));
        // The avatar task closes the level screen and brings up the Me tab's photo dialog, which
        // shows the album option.
        assertTrue(grade.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog));

        // A new level screen is started because the previous one finished.
        WorkerGradeActivity again = start(WorkerGradeActivity.class, new Intent());
        click(again, R.id.rl_experience_detail);
        ExperienceDetailedActivity details = follow(ExperienceDetailedActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_experience_detail);
        assertEquals(2, rows.getChildCount());
        View last = rows.getChildAt(0);
        assertEquals("获得好评", ((TextView) last.findViewById(R.id.tv_experience_name)).getText().toString());
        // Entry rows come newest first, so row 0 holds the +10 good-review entry.
        assertEquals("+10经验", ((TextView) last.findViewById(R.id.tv_experience_lev)).getText().toString());
    }

    // ---- notification settings ----

    @Test
    public void theNotificationSwitchStoresThePushState() {
        HomeActivity home = meTab();
        click(home, R.id.iv_setting_me);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.tv_message_setting);
        MessageSettingActivity notify = follow(MessageSettingActivity.class);
        // Compared by the resource id the drawable was created from. hua2 is the image shown while
        // PUSHSTATE is not "1".
        assertEquals(R.mipmap.hua2, shadowOf(((ImageView) notify.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId());

        click(notify, R.id.xxtx);
        // The switch writes "1" into the datastore preferences file, and a newly opened screen
        // shows hua1 from it.
        assertEquals("1", SharedPreferencesUtils.getString(notify, "PUSHSTATE", SharedPreferencesUtils.datastore));
        MessageSettingActivity reopened = start(MessageSettingActivity.class, new Intent());
        assertEquals(R.mipmap.hua1, shadowOf(((ImageView) reopened.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId());

        click(reopened, R.id.xxtx);
        // Read through the first screen's context, which shares the same preferences file, so the
        // second tap's "0" is visible there.
        assertEquals("0", SharedPreferencesUtils.getString(notify, "PUSHSTATE", SharedPreferencesUtils.datastore));
    }

    // ---- updates ----

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        newerVersion();
        SettingActivity settings = openSettings();
        // The installed version name is shown, and the dot appears because the backend's code 2 is
        // above the app's code 1.
        assertEquals("1.0.0", text(settings, R.id.banben));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.dot).getVisibility());

        // what the downloaded archive is: this app, signed by the same key
        Signature key = new Signature("0102030405");
        // The installed package and the parsed archive are given the same signature, so the update
        // passes the key comparison.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).signatures = new Signature[]{key};
        archiveIs(settings, settings.getPackageName(), key);

        click(settings, R.id.rl_about_banben);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("版本：1.1.0", text(update, R.id.tv_version_dialog));
        click(update.findViewById(R.id.tv_yes_dialog));

        // The install intent is a VIEW of the APK MIME type with a content URI, not a file URI.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The bytes on disk are exactly what the fake backend returns for the version's path, read
        // from the file downloaded names.
        assertEquals("stand-in file media/app/worker-1.1.0.apk", new String(readAll(downloaded(settings))));
        // The update dialog closes once the install is handed off.
        assertFalse(update.isShowing());
    }

    @Test
    public void anUpdateSignedByAnotherKeyIsNotInstalledAndNoUpdateIsSaidSo() {
        // Without newerVersion the backend offers nothing newer: no dot appears, and a tap only
        // toasts 已经是最新版本.
        SettingActivity current = openSettings();
        assertEquals(View.GONE, current.findViewById(R.id.dot).getVisibility());
        click(current, R.id.rl_about_banben);
        assertEquals("已经是最新版本", lastToast());

        newerVersion();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).signatures = new Signature[]{new Signature("0102030405")};
        // Here the archive's key differs from the installed key. The download is reported as
        // failed and no install intent is started.
        archiveIs(settings, settings.getPackageName(), new Signature("0a0b0c0d0e"));
        click(settings, R.id.rl_about_banben);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        assertEquals("下载失败", lastToast());
        assertNull(nextStarted());
    }

    // ---- feedback ----

    @Test
    public void feedbackIsSentWithTheDevice() {
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_feedback_settint);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        click(feedback, R.id.title_bar_right_layout);
        // An empty submit is caught on the screen with its own toast, before anything is sent.
        assertEquals("请输入反馈内容", lastToast());
        // Whitespace passes the screen's empty check but is refused by the backend, so the failure
        // toast shows and the screen stays open.
        type(feedback, R.id.feedback, "  "); // blanks the server refuses: the screen says so and stays
        click(feedback, R.id.title_bar_right_layout);
        assertEquals("提交失败", lastToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.feedback, "接单列表偶尔刷新慢");
        // The counter shows the typed length over a 140-character limit. The sentence here is 9
        // characters.
        assertEquals("9/140", text(feedback, R.id.word_num));
        click(feedback, R.id.title_bar_right_layout);
        assertEquals("您的反馈提交成功", lastToast());
        assertTrue(feedback.isFinishing());
        JsonObject sent = backend.state().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("接单列表偶尔刷新慢", sent.get("content").getAsString());
        // Along with the text, the feedback record carries the device brand from Build.BRAND.
        assertEquals(android.os.Build.BRAND, sent.get("deviceBrand").getAsString());
    }

    // ---- about us ----

    @Test
    public void aboutShowsTheVersionAndCallsTheHotline() {
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_about_setting);
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("1.0.0", text(about, R.id.current_v));
        click(about, R.id.tv_about_phone);
        Dialog call = ShadowDialog.getLatestDialog();
        // The confirm dialog embeds the hotline number. Only a yes starts the dial intent.
        assertEquals("是否电话联系:  400-000-0000？", text(call, R.id.tv_message_dialog));
        click(call.findViewById(R.id.tv_yes_dialog));
        Intent dial = nextStarted();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    // ---- the input checks these jobs rest on ----

    @Test
    public void theFormsRefuseWhatTheyCheck() {
        signIn();
        // Started directly with an empty content extra, so the editor opens blank.
        InfoEditActivity nickname = start(InfoEditActivity.class, new Intent().putExtra("type", 7).putExtra("content", ""));
        click(nickname, R.id.title_bar_right_layout);
        assertEquals("请填写昵称！", lastToast());
        type(nickname, R.id.et_edit_content, "李");
        click(nickname, R.id.title_bar_right_layout);
        // A one-character nickname is refused with its own message after the empty check passes.
        assertEquals("请确认昵称大于两个字符！", lastToast());

        EmailResumeActivity email = start(EmailResumeActivity.class, new Intent().putExtra("content", ""));
        type(email, R.id.et_email_resume, "li@");
        click(email, R.id.title_bar_right_layout);
        assertEquals("请填写正确个人邮箱", lastToast());

        // The from extra is the one this screen gets when opened from the profile.
        UpdatePhoneActivity phone = start(UpdatePhoneActivity.class, new Intent().putExtra("from", "UserInformationActivity"));
        click(phone, R.id.tv_getvc_setphone);
        assertEquals("请填写电话号码", lastToast());
        type(phone, R.id.et_phone_setphone, "1390000");
        click(phone, R.id.tv_getvc_setphone);
        // Seven digits fail the format check before any code is requested.
        assertEquals("手机号格式错误", lastToast());
        type(phone, R.id.et_phone_setphone, NEW_PHONE);
        type(phone, R.id.et_password_setphone, "123");
        click(phone, R.id.tv_submit_setphone);
        // A code shorter than six characters is refused before it is sent.
        assertEquals("验证码长度不足6位", lastToast());

        PersonCardActivity card = start(PersonCardActivity.class, new Intent());
        // Each submit stops at the first missing field: name, then ID number, then photos.
        click(card, R.id.tv_card_summit);
        assertEquals("请填写姓名", lastToast());
        type(card, R.id.et_name_personcard, "李四");
        click(card, R.id.tv_card_summit);
        assertEquals("请填写身份证号", lastToast());
        type(card, R.id.et_card_personcard, "110101199202021234");
        click(card, R.id.tv_card_summit);
        assertEquals("请上传身份证照片", lastToast());

        // roleType 0 is passed as an extra. Both the name and a certificate image are required.
        CertificateAddActivity add = start(CertificateAddActivity.class, new Intent().putExtra("roleType", 0));
        click(add, R.id.title_bar_right_layout);
        assertEquals("请输入资质名称", lastToast());
        type(add, R.id.name, "高压电工证");
        click(add, R.id.title_bar_right_layout);
        assertEquals("请上传资质证书", lastToast());

        // None of the refused forms started a screen or changed the backend: still two
        // certificates and the original phone.
        assertNull(nextStarted());
        assertEquals(2, certificates().size());
        assertEquals(PHONE, worker().get("phone").getAsString());
    }

    // ---- helpers ----

    private HomeActivity meTab() {
        // Signs in first, so the home screen starts as the worker; the Me tab is then selected by
        // tapping its button.
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_home_me);
        return home;
    }

    /**
     * Reaches settings the way a user does, through the gear on the Me tab, so the Me tab stays
     * behind it.
     */
    private SettingActivity openSettings() {
        HomeActivity home = meTab();
        click(home, R.id.iv_setting_me);
        return follow(SettingActivity.class);
    }

    /** The backend offers version 1.1.0 (code 2); the app is version code 1. */
    private void newerVersion() {
        // Edits the canned reply the fake backend gives for user/versionCheck. It must run before
        // the settings screen that reads it is started.
        JsonObject version = backend.state().getAsJsonObject("reads").getAsJsonObject("user/versionCheck");
        version.addProperty("code", 2);
        version.addProperty("name", "1.1.0");
        version.addProperty("path", "media/app/worker-1.1.0.apk");
    }

    /** Where the update lands, as the settings screen names it. */
    private static File downloaded(Activity a) {
        // The name embeds 1.1.0 and must match the name the app saves the download under, or
        // archiveIs and readAll look at the wrong file.
        return new File(DownloadUtils.getDiskCacheDir(a), "示例应用1.1.0.apk");
    }

    /** What the package parser reads from the downloaded archive. */
    private static void archiveIs(Activity a, String packageName, Signature key) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.signatures = new Signature[]{key};
        // Registered under the absolute path of the downloaded file, so only a parse of exactly
        // that path returns this package info.
        shadowOf(a.getPackageManager()).setPackageArchiveInfo(downloaded(a).getAbsolutePath(), archive);
    }

    private static byte[] readAll(File f) {
        try {
            // Turns an IOException into an AssertionError, so a download that never landed fails
            // the test with its cause.
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private JsonArray certificates() {
        // Returns the live array in backend state, so later calls see whatever the screens have
        // added or removed.
        return worker().getAsJsonArray("certificates");
    }

    private void uncertified() {
        // Both states are set to -1, since different screens check different fields to decide
        // whether certification is done.
        worker().addProperty("currState", -1);
        worker().addProperty("userCertifyState", -1);
    }

    /** The colour of a level task's button. */
    private static int colour(View task) {
        // Assumes the button's background is a GradientDrawable. getColor gives a ColorStateList,
        // whose default colour is what is compared.
        return ((GradientDrawable) task.findViewById(R.id.tv_state_text).getBackground()).getColor().getDefaultColor();
    }

    /** The row of the level screen's task list with this name. */
    private static View task(WorkerGradeActivity grade, String name) {
        RecyclerView tasks = grade.findViewById(R.id.rv_worker_grade);
        // Only children the RecyclerView has laid out are searched, so a task scrolled off screen
        // is reported as missing.
        for (int i = 0; i < tasks.getChildCount(); i++) {
            View row = tasks.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_worker_grade_title)).getText())) return row;
        }
        // Fails with the task's name, so a renamed or absent task is obvious in the test output.
        throw new AssertionError("no task " + name);
    }

    /** Picks "从相册选择" on the photo dialog shown last and hands back one picture from the gallery. */
    private static void pickFromGallery(Activity host) throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog));
        // The dialog's album option must have started the picker for a result. Otherwise the test
        // stops here.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no picker started", asked);
        // The picker is built from the intent the host used, so it sees the same extras.
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, asked.intent).setup().get();
        // The picker's own request to the gallery, answered below with a file URI.
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG written to app storage gives the picker a real image to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and data are forwarded as the answer to the host's original
        // request.
        shadowOf(host).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // idle lets the host finish handling the result, such as an upload, before the caller
        // checks state.
        idle();
        // the picker and the gallery were started for results: not screens the test goes on to
        while (nextStarted() != null) { }
    }

    /** Hands what {@code child} set as its result back to the screen that started it for one. */
    private static void returnTo(Activity parent, Activity child) {
        // The child must already be finishing, or there is no result to hand back.
        assertTrue(child.isFinishing());
        // The child's own intent is passed as the request being answered, matching how it was
        // started.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Turns the year wheel of the date picker shown over the screen, then confirms. */
    private static void pickYear(Activity a, int year) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Takes the first NumberPicker found under the window, which must be the year wheel.
        NumberPicker wheel = find(decor, NumberPicker.class, null);
        int old = wheel.getValue();
        wheel.setValue(year);
        // setValue does not notify the change listener, so it is called by hand with the old and
        // new year.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, year);
        // Confirms through the dialog's TextView whose text is 确认.
        click(find(decor, TextView.class, "确认"));
    }

    private static <T extends View> T find(ViewGroup g, Class<T> type, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            // When text is given, v is cast to TextView, so a text search needs a TextView type.
            if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return type.cast(v);
            // Searches depth first but never inside a NumberPicker, so the picker's inner text
            // field cannot match. Returns null when nothing matches.
            if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
                T found = find((ViewGroup) v, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        // Fails with a ClassCastException or NullPointerException if the id is not a TextView in
        // that dialog.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private JsonObject worker() {
        // The signed-in worker's record, located by PHONE on every call, so edits to it persist
        // across calls.
        return user(PHONE);
    }

    private JsonObject user(String phone) {
        // A linear scan of the users array by exact phone match. Every entry needs a phone field,
        // and the result is null when no entry matches.
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
