/*
 * Static helpers shared across the app's screens: permission checks before image picking, view
 * animations, date-string conversion, ticket and price text, country and phone-number lists,
 * bitmap handling, dialogs, text spans and analytics payloads. The date helpers form one chain:
 * changeIsoToDate slices a fixed-position ISO string, changeTimeZone reads that as GMT and
 * rewrites it in the device zone, and getDate, getHours and checkSixHours cut fields out of the
 * result by character position. Ticket helpers read a UserTicketDto and its guest entrances to
 * count people and usages. Shared state is the static sdf format and the isShowing flag that stops
 * showTimeoutDialog from stacking a second dialog.
 */
package com.meltemex.loungeme.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.mvc.imagepicker.ImagePicker;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.data.network.model.PhoneValidateResponse;
import com.meltemex.loungeme.data.network.model.UserPointDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CurrencyTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GuestEnteranceTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.CustomTypefaceSpan;
import com.meltemex.loungeme.ui.announcement.AnnouncementsActivity;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.NoConnectionDialog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

public class Utils {

    /**
     * Shared date-only format. SimpleDateFormat keeps parse state inside the instance and is not
     * thread-safe, so callers on different threads must not use this one object at the same time.
     */
    public static SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Permissions needed for picking an image
     */
    public static final int REQUEST_EXTERNAL_STORAGE_AND_CAMERA = 1;
    /**
     * All three permissions are requested together, even though the callers below check only the
     * write-storage and camera grants.
     */
    private static String[] PERMISSIONS_STORAGE_AND_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * On API levels above 30 the write-storage and camera grants are checked first. If either is
     * missing, all three permissions are requested with code REQUEST_EXTERNAL_STORAGE_AND_CAMERA
     * and the picker does not open, so the activity's permission-result callback has to call this
     * again or open the picker itself. On API 30 and below the picker opens at once with no check.
     */
    public static void verifyStoragePermissions(Activity activity) {
        if(Build.VERSION.SDK_INT > 30 ){
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE_AND_CAMERA,
                        REQUEST_EXTERNAL_STORAGE_AND_CAMERA
                );
            } else {
                ImagePicker.pickImage(activity, "Select your image:");
            }
        }
        else {
            ImagePicker.pickImage(activity, "Select your image:");
        }
    }

    /**
     * Unlike verifyStoragePermissions, this checks the grants on every API level. The picker is
     * started from the fragment, so the picked image is delivered to that fragment's result
     * callback rather than to the activity's.
     */
    public static void verifyStoragePermissionsForFragment(Activity activity, Fragment fragment) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE_AND_CAMERA,
                    REQUEST_EXTERNAL_STORAGE_AND_CAMERA
            );
        } else {
            // A builder with no detections enabled replaces the process-wide VM policy with one
            // that flags nothing. This change stays in effect for the whole process after this
            // call, not only for the picker.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            ImagePicker.pickImage(fragment, "Select your image:");
        }
    }

    /**
     * Token check for the left menu; opens the announcements screen when no token is saved
     * @param activity activity
     * @param source string passed to the announcements screen
     * @return is token saved
     */
    public static boolean checkTokenForLeftMenu(Activity activity, String source){
        if (AppPreferencesHelper.getAuthToken(activity.getApplicationContext()) == null) {
            AnnouncementsActivity.newIntent(activity, source);
            return false;
        }
        return true;
    }

    /**
     * Token check for logged in users
     * @param context activity
     * @return is token saved
     */
    public static boolean checkToken(Context context){
       // Logged-in state rests only on a saved token being non-null. The token's age or validity
       // is not checked here.
       return AppPreferencesHelper.getAuthToken(context.getApplicationContext()) != null;
    }

    /**
     *
     * The margin of the view is set.
     *
     * @param v View
     * @param intLeft int
     * @param intUp int
     * @param intRight int
     * @param intDown int
     */
    public static void setMargins (View v, int intLeft, int intUp, int intRight, int intDown) {
        // Views whose layout params carry no margins, such as plain ViewGroup.LayoutParams, are
        // left unchanged with no error. requestLayout is needed because changing the params object
        // in place does not trigger a new layout pass.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(intLeft, intUp, intRight, intDown);
            v.requestLayout();
        }

    }

    /**
     * @param pool pool
     * @param source source
     * @param outWidth int
     * @param outHeight int
     * @return bitmap
     */
    public static Bitmap toTransfer(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Rounds the corners of source with a 20-pixel radius. The result always has the source's
        // own size.
        int width = source.getWidth();
        int height = source.getHeight();

        // The mask is an opaque round rectangle covering the whole bitmap. Only its alpha matters;
        // its red colour is never seen.
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffff0000);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, 20, 20, paint);

        // DST_IN keeps destination pixels only where the mask is opaque. Drawing the mask over the
        // copied source therefore clears the four corners to transparent.
        paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));

        // ARGB_8888 is needed so the cleared corners can hold transparency. An RGB_565 bitmap has
        // no alpha channel.
        Bitmap trueMaskedBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas finalCanvas = new Canvas(trueMaskedBitmap);
        finalCanvas.drawBitmap(source, 0, 0, null);
        finalCanvas.drawBitmap(mask, 0, 0, paint);

        return trueMaskedBitmap;
    }

    /**
     * Grows v from 1 pixel to its measured height over duration milliseconds, making it visible
     * first. The target height is measured before the view is shrunk, so it reflects the view's
     * full content.
     */
    public static void addExpandAnimation(final View v, long duration) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // Starting at 1 pixel rather than the full height keeps the view from flashing at full
        // size before the first animation frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height is set to WRAP_CONTENT rather than the measured
                // number, so the view still fits if its content changes after the animation ends.
                // Earlier frames scale linearly: with a target of 200 px, interpolatedTime 0.25
                // gives 50 px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the framework the animation changes the view's size, so the
                // parent lays it out on each frame.
                return true;
            }
        };


        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Shrinks v from its last measured height to nothing and then sets it GONE. It relies on a
     * prior layout pass having filled getMeasuredHeight; a view never measured starts from 0.
     */
    public static void addCollapseAnimation(final View v, long duration) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the view becomes GONE instead of getting height 0. Its layout
                // params keep the last small height, so a later expand must reset the height, as
                // addExpandAnimation does.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // Example: from 300 px at interpolatedTime 0.5 the height is 300 - 150 = 150
                    // px.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * setAnimation only attaches the animation; it starts when the view is next drawn, not at this
     * call. The decelerate curve makes the fade-in quick at first and slow at the end.
     */
    public static void fadeInAnimation(View view, long duration){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(anim);

        view.setAnimation(animation);
    }

    /**
     * Same approach as fadeInAnimation in reverse. The accelerate curve starts the fade slowly.
     * Nothing changes visibility, so once the animation finishes the view is drawn fully opaque
     * again unless the caller hides it.
     */
    public static void fadeOutAnimation(View view, long duration){
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(duration);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(anim);

        view.setAnimation(animation);
    }



    /**
     * Returns the given ISO timestamp as dd.MM.yyyy in the device's time zone. Any exception,
     * including a string too short to slice, yields an empty string.
     */
    public static String getDate(String getDate) {
        String body = getDate;
        String getDateBody = "";
        String day = "";
        String month = "";
        String year = "";

        try{
            body = changeTimeZone(body);

            // changeTimeZone returns yyyy-MM-dd HH:mm:ss, 19 characters, on success and an empty
            // string when parsing fails. The empty string skips this branch.
            if(body.length() > 11) {
                day = body.substring(8,10);
                month = body.substring(5, 7);
                year = body.substring(0, 4);

                getDateBody = day+"."+ month+"."+year;

            } else{
                getDateBody = "";
            }

        }catch(Exception w){
            getDateBody = "";
        }

        return getDateBody;
    }

    /**
     * Converts an ISO date like 2017-08-17T20:35:54.858 to 2017-08-17 20:35:54
     */
    public static String changeIsoToDate(String date) {

        // Works purely by character position, so the input must have at least 19 characters with
        // the date and time fields at the ISO positions. Shorter input throws
        // StringIndexOutOfBoundsException. Separators in the input are ignored, and the fractional
        // seconds and any zone suffix are dropped.
        return date.substring(0, 4) + "-" + date.substring(5, 7) + "-" + date.substring(8, 10) + " "
                + date.substring(11, 13) + ":" + date.substring(14, 16) + ":" + date.substring(17, 19);
    }

    /**
     * Treats the timestamp as GMT and returns it as yyyy-MM-dd HH:mm:ss in the device's default
     * zone. For example, 20:35:54 GMT becomes 23:35:54 on a GMT+3 device, and the date moves
     * forward when the shift passes midnight. A ParseException returns an empty string. Errors
     * from changeIsoToDate on short input are not caught here and reach the caller.
     */
    public static String changeTimeZone(String date) {
        try {
            String body = changeIsoToDate(date);
            SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sd1.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date gmt = sd1.parse(body);

            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sd2.setTimeZone(tz);// local date TimeZone convert

            body = sd2.format(gmt);

            return body;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the two-digit local hour of an ISO timestamp. Unlike getDate there is no try/catch,
     * so short input throws from changeTimeZone, and a parse failure gives an empty string.
     */
    public static String getHours(String getDate) {
        String body = getDate;
        String getDateBody = "";
        String hour = "";

        body = changeTimeZone(body);

        if(body.length() > 13) {
            hour = body.substring(11,13);
            getDateBody = hour;
        } else{
            getDateBody = "";
        }

        return getDateBody;
    }

    /**
     * Characters 11 and 12 of the yyyy-MM-dd_HH:mm:ss pattern are the hour. getCurrentMinutes
     * reads characters 14 and 15 the same way.
     */
    public static String getCurrentHours() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        String currentDate = sdf.format(new Date());
        return currentDate.substring(11,13);
    }

    public static String getCurrentMinutes() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        String currentDate = sdf.format(new Date());
        return currentDate.substring(14,16);
    }

    /**
     * Builds dd.MM.yyyy from the same pattern, which matches getDate's output so the two can be
     * compared as strings in checkSixHours.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        String currentDate = sdf.format(new Date());
        return (currentDate.substring(8, 10)+"."+currentDate.substring(5, 7)+"."+currentDate.substring(0, 4));
    }

    /**
     * Reads the minutes from the raw string, with no time-zone conversion. Minutes are the same in
     * zones whose offset is a whole number of hours.
     */
    public static String getMinutes(String createDate) {
        String minutes = "";
        if (createDate.length() > 11) {
            minutes = createDate.substring(14,16);
        }
        return minutes;
    }

    /**
     * Returns true only when the timestamp falls on today's local date and its hour, less the
     * current hour, is below 6. If the difference is exactly 6, the timestamp's minutes must be
     * smaller than the current minutes. A null input or a different day gives false.
     */
    public static boolean checkSixHours(String createDate) {
        if(createDate == null) return false;

        String createDateString = Utils.getDate(createDate);
        String currentDateString = Utils.getCurrentDate();

        String createHoursString = Utils.getHours(createDate);
        String currentHoursString = Utils.getCurrentHours();

        String createMinutesString = Utils.getMinutes(createDate);
        String currentMinutesString = Utils.getCurrentMinutes();

        // Worked example with the same day: timestamp hour 15 and now 10 gives diff 5, so true.
        // Timestamp 15:20 with now 09:30 gives diff 6 and a minute difference of -10, so true.
        // With now 09:10 the minute difference is 10, so false. Timestamp hour 17 with now 10
        // gives diff 7, so false. A timestamp earlier than now gives a negative diff and so true.
        if (createDateString.equals(currentDateString)) {
            // The string comparison above already needs a parseable date. On the same day these
            // parses run on the two-digit hour strings; an empty hour string here would throw
            // NumberFormatException.
            int createHours = Integer.parseInt(createHoursString);
            int currentHours = Integer.parseInt(currentHoursString);
            int diff = createHours - currentHours;
            if (diff == 6) {
                int createMinutes = Integer.parseInt(createMinutesString);
                int currentMinutes = Integer.parseInt(currentMinutesString);
                int diffMin = createMinutes - currentMinutes;
                if (diffMin < 0) return true; else return false;
            } else if (diff < 6) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /*
     * Returns how long ago the given ISO date was, in the largest unit that differs
     */
    public static String howMuchTimePass(String dateStr, Context context) {
        // The timestamp is converted to local time first, so it is compared field by field with
        // the local Calendar reading.
        String body = changeTimeZone(dateStr);
        String result = context.getResources().getString(R.string.n_now);

        int lastYear, lastMonth, lastDay, lastHour, lastMinutes;
        int difYear, difMonth, difDay, difHour, difMinutes;

        // The length check guards the substring calls up to index 16. A failed conversion returns
        // an empty string and falls through to the "now" text.
        if (body.length() > 15) {
            Calendar calendarNow = Calendar.getInstance();
            int currentYear = calendarNow.get(Calendar.YEAR);
            // Calendar months start at 0, so 1 is added to match the 01 to 12 months in the
            // string.
            int currentMonth = calendarNow.get(Calendar.MONTH) + 1;
            int currentDay = calendarNow.get(Calendar.DAY_OF_MONTH);
            int currentHour = calendarNow.get(Calendar.HOUR_OF_DAY);
            int currentMinutes = calendarNow.get(Calendar.MINUTE);

            lastYear = Integer.parseInt(body.substring(0, 4));
            lastMonth = Integer.parseInt(body.substring(5, 7));
            lastDay = Integer.parseInt(body.substring(8, 10));
            lastHour = Integer.parseInt(body.substring(11, 13));
            lastMinutes = Integer.parseInt(body.substring(14, 16));

            difYear = currentYear - lastYear;
            difMonth = currentMonth - lastMonth;
            difDay = currentDay - lastDay;
            difHour = currentHour - lastHour;
            difMinutes = currentMinutes - lastMinutes;

            // The first field, from year down to minute, in which the timestamp is lower than now
            // decides the unit. Only that field's difference is shown. For example, at 14:05 a
            // timestamp from today at 10:50 gives difHour 4, so "4 hours" with the n_hours string,
            // not 3 hours 15 minutes. A timestamp from last December read in January gives difYear
            // 1, so the one-year text. Timestamps within the same minute, or in the future, keep
            // the n_now text.
            if (lastYear < currentYear) {
                if (difYear > 1) result = context.getResources().getString(R.string.n_years, difYear);
                else result = context.getResources().getString(R.string.n_year, difYear);
            } else if (lastMonth < currentMonth) {
                if (difMonth > 1) result = context.getResources().getString(R.string.n_months, difMonth);
                else result = context.getResources().getString(R.string.n_month, difMonth);
            } else if (lastDay < currentDay) {
                if (difDay > 1) result = context.getResources().getString(R.string.n_days, difDay);
                else result = context.getResources().getString(R.string.n_day, difDay);
            } else if (lastHour < currentHour) {
                if (difHour > 1) result = context.getResources().getString(R.string.n_hours, difHour);
                else result = context.getResources().getString(R.string.n_hour, difHour);
            } else if (lastMinutes < currentMinutes) {
                if (difMinutes > 1) result = context.getResources().getString(R.string.n_minutes, difMinutes);
                else result = context.getResources().getString(R.string.n_minute, difMinutes);
            }
        }
        return result;
    }

    public static boolean isMail(String string){
        // Only checks for something, an @, something, a dot and something. Anything passing this
        // shape is accepted.
        return string.matches(".+@.+\\..+");
    }

    public static boolean isPassword(String password){
        // The only password rule is a length of at least six characters.
        return password.length() >= 6;
    }

    public static boolean hasNumberOrHasLetter(String string) {
        // matches tests the whole string, so each flag is true only when the entire string is
        // digits, or entirely lowercase, or entirely uppercase. "abc" and "123" give true, while
        // "abc1" and an empty string give false.
        boolean hasNumber = string.matches("\\d+");
        boolean hasLowerLetter = string.matches("[a-z]+");
        boolean hasUpperLetter = string.matches("[A-Z]+");
        return (hasNumber || hasLowerLetter || hasUpperLetter);
    }

    public static boolean containsLetter(String string) {
        // Also a whole-string match: true only for a non-empty string made up entirely of ASCII
        // letters. "ab" gives true, "a1" gives false.
        return Pattern.matches("[a-zA-Z]+", string);
    }

    public static boolean isAtLeast2(String string) {
        return string.length() > 1;//true is at least 2, false is 1 or 0
    }

    public static boolean isNotOne(String string) {
        return string.length() != 1;//false only when the length is exactly 1
    }


    public static TranslateAnimation shakeError()
    {
        // Moves the view up to 7 pixels to the right and back. CycleInterpolator(4) repeats the
        // sine motion four times within the 500 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 7, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        return shake;
    }

    /**
     * Groups a PNR string with spaces. Strings longer than 11 characters lose their first three
     * characters to a leading group and the rest is formatted again. Strings of 10 or 11
     * characters are split 4-4-rest, and shorter strings come back unchanged. Example: a
     * 13-character string becomes 3 + recursion on 10, giving "ABC DEFG HIJK LM". A 12-character
     * string gives "ABC " followed by its last 9 characters unchanged.
     */
    public static String formatPnr(String pnr){
        if(null == pnr)
            return null;
        if(pnr.length() > 11)
            return pnr.substring(0, 3) + " " + formatPnr(pnr.substring(3));
        if(pnr.length() >= 10)
           return pnr.substring(0, 4) + " " + pnr.substring(4, 8) + " " + pnr.substring(8);
        else
            return pnr;
    }

    /**
     * Builds text such as "2 adults & 1 free child" from the ticket's adult count, its child count
     * including after-owner guests, and its discounted child count. Each part uses the plural
     * string resource only when its count is above 1. The adult part is always present, even with
     * a count of 0, and each child part appears only when its count is non-zero.
     */
    public static String getPersonStringFromTicket(UserTicketDto ticket, Activity context) {
        int adultCount = ticket.getAdultCount();
        int childCount = Utils.getChildCount(ticket);
        int discountedChildCount = Utils.getDiscountedChildCount(ticket);


        String textAdult, textNoPay, textPay;
        textAdult = context.getString(R.string.adult);
        textNoPay = context.getString(R.string.free_child);
        textPay = context.getString(R.string.discounted_child);

        if (adultCount > 1) textAdult = context.getString(R.string.adults);
        if (childCount > 1) textNoPay = context.getString(R.string.free_children);
        if (discountedChildCount > 1) textPay = context.getString(R.string.discounted_children);

        String person = "";

        if (childCount != 0) {
            if (discountedChildCount != 0) {
                person = String.valueOf(adultCount) + " " + textAdult + " & " + String.valueOf(childCount) + " " + textNoPay + " & " + String.valueOf(discountedChildCount) + " " + textPay;
            } else {
                person = String.valueOf(adultCount) + " " + textAdult + " & " + String.valueOf(childCount) + " " + textNoPay;
            }
        } else {
            if (discountedChildCount != 0) {
                person = String.valueOf(adultCount) + " " + textAdult+ " & " + String.valueOf(discountedChildCount) + " " + textPay;
            } else {
                person = String.valueOf(adultCount) + " " + textAdult;
            }
        }

        return person;

    }

    /**
     * Encodes the text as a 350x350 QR code using the lowest error-correction level. Each set
     * module becomes a black pixel and every other pixel white.
     */
    public static Bitmap prepareQRCode(String textToEncode) {
        Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<EncodeHintType, ErrorCorrectionLevel>();
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

        QRCodeWriter qrCodeWriter = new QRCodeWriter();

        BitMatrix bitMatrix = null;

        try {
            bitMatrix = qrCodeWriter.encode(
                    textToEncode,
                    BarcodeFormat.QR_CODE,
                    350,
                    350,
                    hintMap
            );
        } catch (WriterException e) {
            // On a WriterException bitMatrix stays null, and the getHeight call below then throws
            // a NullPointerException.
            e.printStackTrace();
        }

        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();

        // RGB_565 is enough for pure black and white and uses half the memory of ARGB_8888.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bmp;
    }

    public static String getExpDateString(UserTicketDto ticket) {
        // Result has the shape "dd.MM.yyyy | HH:mm". The date and hour are converted to local
        // time, while the minutes come from the raw string through getMinutes.
        return getDate(ticket.getExpirationDate()) + " | " + getHours(ticket.getExpirationDate()) + ":" + (getMinutes(ticket.getExpirationDate()));
    }

    public static String formatPoints(int points) {
        // The German locale groups thousands with a dot, so 12345 becomes "12.345" whatever the
        // device language is.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.GERMAN);
        return numberFormat.format(points);
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to one fixed cache file. Every call overwrites the
     * same temp.jpeg, so a caller must finish using a returned file before the next call. IO
     * errors are only printed and the file is returned anyway, possibly empty or partial.
     */
    public static File getFileFromBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "temp.jpeg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bitmapData = bos.toByteArray();

        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * MODE_PRIVATE replaces any existing file of that name in the app's private files directory. A
     * failure is only logged, so callers cannot tell whether the write succeeded.
     */
    public static void writeToFile(Context context, String jsonString, String fileName) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(jsonString);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Returns the whole file as one string, or an empty string if the file is missing or
     * unreadable. readLine strips line terminators, so text written with newlines comes back with
     * its lines joined together.
     */
    public static String readFromFile(Context context, String fileName) {
        String result = "";
        try {
            InputStream inputStream = context.openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                result = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e("Exception", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("Exception", "Can not read file: " + e.toString());
        }

        return result;
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only checks that some active network exists. It does not check whether that network is
        // connected or can reach the internet.
        return activeNetworkInfo != null;
    }

    /**
     * Reads the bundled countries.json asset as UTF-8, or returns null on an IOException. The
     * buffer is sized from available() and filled with a single read call.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("countries.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static Country[] convertJsonToCountryList(String jsonString){
        Gson gson = new Gson();
        // Gson maps the JSON array straight to Country objects. A null or empty input gives null.
        return gson.fromJson(jsonString, Country[].class);
    }

    public static int getTargetHeight(View view) {
        // The MATCH_PARENT and WRAP_CONTENT constants are passed in as raw measure specs. The
        // returned height is whatever that measurement produces.
        view.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return view.getMeasuredHeight();
    }

    public static String generateRandomUppercaseLetter() {
        int rangeMin = 65;
        int rangeMax = 91;
        // Math.random() is below 1, so the value lies in 65 to just under 91 and the cast
        // truncates it to 65 through 90, 'A' to 'Z' with each letter equally likely.
        char randomChar = (char) (rangeMin + (Math.random() * (rangeMax - rangeMin)));
        return String.valueOf(randomChar);
    }

    public static void restartApp(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, FeaturedMainActivity.class);
        // CLEAR_TOP finishes every activity above an existing FeaturedMainActivity in the task.
        // NEW_TASK lets the intent start even from a context outside a task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fromActivity.startActivity(intent);
    }

    public static void showNoConnectionPopup(BaseActivity context){
        // The message depends on whether featured.txt exists in the app's files directory, the
        // same directory openFileOutput and openFileInput use in writeToFile and readFromFile.
        File file = new File(context.getApplicationContext().getFilesDir(), "featured.txt");
        String text = !file.exists() ? context.getResources().getString(R.string.no_connection_no_data) : context.getResources().getString(R.string.no_connection_popup_text);

        NoConnectionDialog alert = NoConnectionDialog.newInstance(text);
        alert.show(context.getSupportFragmentManager(), "NoConnectionDialog");
    }

    /**
     * Adds the ticket's own child count to the child counts of AFTER_TICKET_OWNER guest entrances,
     * counting each PNR only once. Example: ticket children 1 plus two after-owner entries with
     * the same PNR and 2 children each gives 1 + 2 = 3. Guest entries of other types never add to
     * the total.
     */
    public static int getChildCount(UserTicketDto userTicketDto) {
        int totalChildCount = userTicketDto.getChildCount();
        HashSet<String> afterOwnerPnrs = new HashSet<>();

        for (GuestEntranceDto guestEntranceDto : userTicketDto.getGuestEntrances()) {
            if (guestEntranceDto.getType() == GuestEnteranceTypeEnum.AFTER_TICKET_OWNER && !afterOwnerPnrs.contains(guestEntranceDto.getPnr())) {
                totalChildCount += guestEntranceDto.getChildCount();
                afterOwnerPnrs.add(guestEntranceDto.getPnr());
            }
        }

        return totalChildCount;
    }

    public static int getDiscountedChildCount(UserTicketDto userTicketDto) {
        return userTicketDto.getDiscountedChildCount();
    }

    public static String getCountryCode(Spinner spinner){
        // The selected spinner item must be a String. Its text up to the first tab is returned, or
        // the whole item if it has no tab.
        return ((String) spinner.getSelectedItem()).split("\\t")[0];
    }

    public static String replaceTurkishChar(String word) {
        // Each character in the first array is replaced by the character at the same index in the
        // second. Replacements run in array order, so a later pair acts on the output of earlier
        // pairs.
        char[] turkishChars = new char[]{0x00f6, 0x00d6, 0x00fc, 0x00dc, 0x00e7, 0x00c7, 0x0130, 0x0131, 0x0011E, 0x011F, 0x015E, 0x015F, 0x0069, 0x0130};
        char[] englishChars = new char[]{'O', 'O', 'U', 'U', 'C', 'C', 'I', 'I', 'G', 'G', 'S', 'S', 'I', 'I'};
        for (int i = 0; i < turkishChars.length; ++i) {
            word = word.replace(turkishChars[i], englishChars[i]);
        }
        return word;
    }

    /**
     * Same index-by-index replacement as replaceTurkishChar with lowercase targets. toLowerCase
     * then runs in the device's default locale, so its result for the remaining characters depends
     * on that locale.
     */
    public static String replaceandLowerCaseTurkishChar(String word) {
        char[] turkishChars = new char[]{0x00f6, 0x00d6, 0x00fc, 0x00dc, 0x00e7, 0x00c7, 0x0130, 0x0131, 0x0049, 0x011E, 0x011F, 0x015E, 0x015F};
        char[] englishChars = new char[]{'o', 'o', 'u', 'u', 'c', 'c', 'i', 'i', 'i', 'g', 'g', 's', 's'};
        for (int i = 0; i < turkishChars.length; ++i) {
            word = word.replace(turkishChars[i], englishChars[i]);
        }
        word=word.toLowerCase();
        return word;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        // A null view or a missing input method service is a no-op. The view only supplies the
        // window token, so any view attached to the focused window works.
        if (view == null) return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context, View view) {
        // The view must accept focus first, otherwise nothing happens. toggleSoftInput toggles the
        // keyboard, so calling this while the keyboard is already shown can hide it again.
        if (view == null || !view.requestFocus()) return;

        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Counts FREE_USAGE entries: one for the ticket itself plus one for each guest entrance paid
     * that way. Example: a free ticket with two free guests and one paid guest gives 3.
     */
    public static Integer calculateUsageCount(UserTicketDto userTicketDto){
        Integer count = 0;

        if (userTicketDto.getPaymentType() == PaymentTypeEnum.FREE_USAGE)
            count += 1;

        for (GuestEntranceDto guestEntranceDto : userTicketDto.getGuestEntrances())
            if (guestEntranceDto.getPaymentType() == PaymentTypeEnum.FREE_USAGE)
                count += 1;

        return count;
    }

    /**
     * True when the ticket itself is PRICE_USAGE or any guest entrance is PRICE_USAGE. For a
     * FREE_USAGE ticket and for every other payment type the same guest scan decides.
     */
    public static boolean isPaidMoneyForTicket(UserTicketDto userTicketDto){
        if (userTicketDto.getPaymentType() == PaymentTypeEnum.PRICE_USAGE)
            return true;
        else if (userTicketDto.getPaymentType() == PaymentTypeEnum.FREE_USAGE){
            for (GuestEntranceDto guestEntranceDto : userTicketDto.getGuestEntrances())
                if (guestEntranceDto.getPaymentType() == PaymentTypeEnum.PRICE_USAGE)
                    return true;
        }
        else {
            for (GuestEntranceDto guestEntranceDto : userTicketDto.getGuestEntrances())
                if (guestEntranceDto.getPaymentType() == PaymentTypeEnum.PRICE_USAGE)
                    return true;
        }

        return false;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Normal, flipped or missing
     * orientation, and any read error, give 0.
     */
    public static int getImageOrientation(String imagePath){
        int rotate = 0;
        try {

            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Returns a rotated copy for the three pure-rotation EXIF values and otherwise the same bitmap
     * instance. Callers cannot assume the result is a new bitmap. Read errors leave the bitmap
     * unrotated.
     */
    public static Bitmap rotater(String imagePath, Bitmap bitmap){
        try {


            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The matrix rotates about the origin, and createBitmap shifts the result into view.
        // Passing true filters the rotated pixels.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    public static float dpFromPx(final Context context, final float px) {
        // Divides by the screen density: 48 px at density 2.0 is 24 dp. pxFromDp below is the
        // inverse.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // Returns the application's enabled flag, so a package that is installed but disabled
            // also gives false.
            return packageManager.getApplicationInfo(packagename, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Bitmap compressBitmap(Bitmap base){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // A JPEG round trip at quality 50 cuts memory-heavy detail and drops any transparency. The
        // returned bitmap keeps the original's pixel dimensions.
        base.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        return BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
    }

    public static Bitmap scaleDownHeight(
            Bitmap realImage,
            float maxImageSize,
            boolean filter,
            boolean forceOn) {
        // The ratio always comes from the height, so the result ends up maxImageSize tall whenever
        // it is scaled. Examples: 2000x1000 with max 500 gives ratio 0.5 and 1000x500. 1200x400
        // with max 500 is scaled because the width exceeds the max, giving ratio 1.25 and
        // 1500x500. With forceOn a small image is scaled up the same way.
        float ratio =  maxImageSize / realImage.getHeight();
        if ((maxImageSize < realImage.getWidth()) || (maxImageSize < realImage.getHeight()) || forceOn) {
            int width = Math.round(ratio * realImage.getWidth());
            int height = Math.round(ratio * realImage.getHeight());

            return Bitmap.createScaledBitmap(realImage, width,
                    height, filter);
        }
        else return realImage;
    }

    /**
     * Blocking network call. Android throws NetworkOnMainThreadException on the main thread by
     * default, so this must run on a background thread. An IOException gives null, and
     * decodeStream also gives null for data it cannot decode.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String emojiToUnicode(String string){
        return StringEscapeUtils.escapeJava(string);
    }

    public static String unicodeToEmoji(String string){
        return StringEscapeUtils.unescapeJava(string);
    }

    /**
     * Logs, for each signing certificate of this app, the Base64 form of its SHA-1 digest, the
     * Java name "SHA" standing for SHA-1. Nothing is returned, so the value can only be read from
     * the log.
     */
    public static void getHashkey(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

                String something = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                Log.i("Base64", something);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.d("Name not found", e1.getMessage(), e1);

        } catch (NoSuchAlgorithmException e) {
            Log.d("Error", e.getMessage(), e);
        }
    }

    public static PhoneValidateResponse isPhoneNumberValidate(String phoneNumber, String countryCode) {
        PhoneValidateResponse phoneValidateResponse = new PhoneValidateResponse();
        boolean isValid = false;

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // countryCode must be a numeric calling code. It is turned into a region, for example
            // 44 into GB, which is used for numbers without a leading plus. A non-numeric code
            // throws NumberFormatException and is caught below.
            Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(phoneNumber, phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
            isValid = phoneUtil.isValidNumber(phoneNumberProto);
            phoneUtil.getNumberType(phoneNumberProto);

            phoneValidateResponse.setCode(String.valueOf(phoneNumberProto.getCountryCode()));
            phoneValidateResponse.setPhone(String.valueOf(phoneNumberProto.getNationalNumber()));
            // The flag is reset here and only set to true after the try block. Parse failures
            // leave code and phone unset and valid false.
            phoneValidateResponse.setValid(false);

        } catch (NumberParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }

        if (isValid) {
            phoneValidateResponse.setValid(true);
        }
        return phoneValidateResponse;

    }

    /**
     * Parses with one pattern and formats with another, both in the default zone and locale. A
     * ParseException gives null, so callers must handle a null result.
     */
    public static String formatDate(String dateInString, String inputFormatPattern, String outputFormatPattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputFormatPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputFormatPattern);
        Date date;
        String str = null;
        try {
            date = inputFormat.parse(dateInString);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Shared by every caller of showTimeoutDialog in the process. It is set only when a dialog is
     * shown, and both the button and the dismiss listener clear it so the next timeout can show
     * again.
     */
    private static boolean isShowing = false;

    public static void showTimeoutDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.timeout_message))
                .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isShowing = false;
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);

        AlertDialog dialog = builder.create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowing = false;
            }
        });

        // A dialog is built on every call but shown only when none is open. A second timeout while
        // one is visible is dropped.
        if (!isShowing) {
            isShowing = true;
            dialog.show();
        }

    }

    /**
     * The context must be an Activity, because the yes button casts it and finishes it. No only
     * dismisses the dialog.
     */
    public static void showExitDialog(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setMessage(context.getResources().getString(R.string.exit_message))
                .setPositiveButton(context.getResources().getString(R.string.yes_uppercase), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((Activity) context).finish();
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.no_uppercase), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void showErrorDialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setMessage(activity.getResources().getString(R.string.deeplink_error))
                .setNeutralButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model string already starts with it, a
        // case-sensitive check. Example: maker "acme" with model "acme x1" gives "Acme x1", while
        // maker "acme" with model "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter after the start of the string or after whitespace and leaves
     * other characters untouched. Example: "acme tab 5" becomes "Acme Tab 5". Null or empty input
     * is returned as is.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Builds the country picker list with a placeholder entry first, then one entry per ISO
     * country code with its name in the device language. Each entry's calling code comes from
     * libphonenumber. Countries with no calling code are removed, and the list is sorted by
     * display name.
     */
    public static ArrayList<Country> getCountryList(Context context) {

        ArrayList<Country> countryList = new ArrayList<>();

        Country asterisk = new Country();
        asterisk.setPhoneCode("+__ *");
        asterisk.setName("");
        asterisk.setCode("");
        countryList.add(asterisk);
        for (String isoCode : Locale.getISOCountries()) {
            Locale locale = new Locale(isoCode, isoCode);
            String countryCode = locale.getCountry();
            String countryName = locale.getDisplayCountry();
            Country countryModal = new Country();
            countryModal.setCode(countryCode);
            countryModal.setName(countryName);
            countryList.add(countryModal);
        }

        // Starts at 1 to skip the placeholder, which keeps its own phone-code text. A new
        // PhoneNumberUtil instance is created on every pass.
        for (int i = 1; i < countryList.size(); i++) {
            io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil = io.michaelrocks.libphonenumber.android.PhoneNumberUtil
                    .createInstance(context);
            int countryCode = phoneUtil.getCountryCodeForRegion(countryList.get(i).getCode());
            countryList.get(i).setPhoneCode("+" + String.valueOf(countryCode));
        }

        //Remove if there is no Country Code
        for (int i = 1; i < countryList.size(); i++) {
            // getCountryCodeForRegion returns 0 for unknown regions, so "+0" marks countries with
            // no calling code. The i-- after remove re-checks the entry that moved into the freed
            // index.
            if ("+0".equals(countryList.get(i).getPhoneCode())) {
                countryList.remove(i);
                i--;
            }
        }


        // Sorting by name includes the placeholder. Any exception in a comparison makes that pair
        // count as equal instead of aborting the sort.
        Collections.sort(countryList, (country, country1) -> {
            try {
                return country.getName().compareTo(country1.getName());
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }

        });
        return countryList;
    }

    /**
     * Builds the list in the same steps as getCountryList, placeholder entry included.
     */
    public static ArrayList<Country> getCountryListWithAsterisk(Context context) {

        ArrayList<Country> countryList = new ArrayList<>();

        Country asterisk = new Country();
        asterisk.setPhoneCode("+__ *");
        asterisk.setName("");
        asterisk.setCode("");
        countryList.add(asterisk);


        for (String isoCode : Locale.getISOCountries()) {
            Locale locale = new Locale(isoCode, isoCode);
            String countryCode = locale.getCountry();
            String countryName = locale.getDisplayCountry();
            Country countryModal = new Country();
            countryModal.setCode(countryCode);
            countryModal.setName(countryName);
            countryList.add(countryModal);
        }

        for (int i = 1; i < countryList.size(); i++) {
            io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil = io.michaelrocks.libphonenumber.android.PhoneNumberUtil
                    .createInstance(context);
            int countryCode = phoneUtil.getCountryCodeForRegion(countryList.get(i).getCode());
            countryList.get(i).setPhoneCode("+" + String.valueOf(countryCode));
        }

        //Remove if there is no Country Code
        for (int i = 1; i < countryList.size(); i++) {
            if ("+0".equals(countryList.get(i).getPhoneCode())) {
                countryList.remove(i);
                i--;
            }
        }

        Collections.sort(countryList, (country, country1) -> {
            try {
                return country.getName().compareTo(country1.getName());
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }

        });
        return countryList;
    }


    /**
     * Cuts the value to two decimals toward zero, without rounding up. 12.349 becomes "12.34" and
     * -1.239 becomes "-1.23". Going through String.valueOf makes BigDecimal use the short decimal
     * text, not the full binary expansion of the double. With withCurrencyCharacter the preferred
     * currency symbol is the prefix; otherwise the fixed ₺ sign is used. The minus flag only adds
     * a leading "-" and does not check the value's own sign.
     */
    public static String notRounded(Context context, double number, boolean withCurrencyCharacter, boolean withMinusCharacter) {
        String charString = "₺";
        String numberString = String.valueOf(new BigDecimal(String.valueOf(number)).setScale(2, RoundingMode.DOWN));
        String finalString = null;
        if (withCurrencyCharacter) {
            finalString = getSymbolOfCurrency(context) + numberString;
        } else {
            finalString = charString + numberString;
        }

        if (withMinusCharacter) return "-"+finalString; else return finalString;
    }

    /**
     * Same two-decimal cut as notRounded, with the symbol chosen from the enum. USD gives $, TRY
     * gives ₺, and any other value, including null, gives €.
     */
    public static String notRoundedCurrencyType(Context context, double number, CurrencyTypeEnum currencyTypeEnum, boolean withMinusCharacter) {
        String charString = "";
        String numberString = String.valueOf(new BigDecimal(String.valueOf(number)).setScale(2, RoundingMode.DOWN));
        String finalString = null;

        if (currencyTypeEnum == CurrencyTypeEnum.USD) charString = "$";
        else if (currencyTypeEnum == CurrencyTypeEnum.TRY) charString = "₺";
        else charString = "€";//EUR

        finalString = charString + numberString;

        if (withMinusCharacter) return "-"+finalString; else return finalString;
    }

    public static String roundedIntValue(Context context, double number) {
        // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2. The symbol follows the
        // saved currency preference.
        String numberString = String.valueOf(Math.round(number));
        return getSymbolOfCurrency(context) + numberString;
    }

    /**
     * Styles the first occurrence of readString and of acceptString in fullText. Both must occur,
     * since indexOf returns -1 otherwise and setSpan rejects the range. color is a colour resource
     * id, with 0 meaning no colour. clickableSpan2 is applied only when clickableSpan is non-null.
     */
    public static void setSpanReadAndAccept(Context context, TextView textView, String fullText, String readString, String acceptString,
                                            int color, Typeface typeface, ClickableSpan clickableSpan, ClickableSpan clickableSpan2) {
        int startIndexOfReadString = fullText.indexOf(readString);
        int startIndexAcceptString = fullText.indexOf(acceptString);
        SpannableString spannableString = new SpannableString(fullText);

        if (typeface != null) {
            spannableString.setSpan(new CustomTypefaceSpan(typeface), startIndexOfReadString, startIndexOfReadString + readString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new CustomTypefaceSpan(typeface), startIndexAcceptString, startIndexAcceptString + acceptString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (clickableSpan != null) {
            spannableString.setSpan(clickableSpan, startIndexOfReadString, startIndexOfReadString + readString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(clickableSpan2, startIndexAcceptString, startIndexAcceptString + acceptString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (color != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
            spannableString.setSpan(foregroundColorSpan, startIndexOfReadString, startIndexOfReadString + readString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, startIndexAcceptString, startIndexAcceptString + acceptString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        textView.setText(spannableString);
        // LinkMovementMethod is what makes ClickableSpans respond to taps. Without it the text
        // shows but the clicks do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public static void sendAdjustEvent(String token) {
        AdjustEvent adjustEvent = new AdjustEvent(token);
        // The token is the event token configured for the app in Adjust. trackEvent sends it
        // without any callback or revenue.
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Styles the first occurrence of spannedText. When toUpper is set, every occurrence of
     * spannedText is uppercased with English rules first. The start index is taken from the
     * original text, which stays correct because this uppercasing keeps ASCII letters the same
     * length. textSize is in pixels, since AbsoluteSizeSpan is created without its dip flag, and 0
     * leaves the size unchanged.
     */
    public static void setSpanTextView(Context context, TextView textView, String fullText, String spannedText,
                                            int color, Typeface typeface, int textSize, boolean toUpper, ClickableSpan clickableSpan) {
        int startIndexOfSpannedText = fullText.indexOf(spannedText);
        SpannableString spannableString = new SpannableString(fullText);

        if (toUpper) {
            fullText = fullText.replace(spannedText, fullText.substring(startIndexOfSpannedText, startIndexOfSpannedText + spannedText.length()).toUpperCase(Locale.ENGLISH));
            spannableString = new SpannableString(fullText);
        }

        if (typeface != null)
            spannableString.setSpan(new CustomTypefaceSpan(typeface), startIndexOfSpannedText, startIndexOfSpannedText + spannedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (clickableSpan != null)
            spannableString.setSpan(clickableSpan, startIndexOfSpannedText, startIndexOfSpannedText + spannedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (color != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
            spannableString.setSpan(foregroundColorSpan, startIndexOfSpannedText, startIndexOfSpannedText + spannedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (textSize != 0)
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), startIndexOfSpannedText, startIndexOfSpannedText + spannedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Sorts newest first: the natural order of getCreated is reversed by multiplying by -1. The
     * two comparators below use the same rule for points and PNR records.
     */
    public static class UserTicketComparator implements Comparator<UserTicketDto>{
        public int compare(UserTicketDto  s1, UserTicketDto s2) {
            return s1.getCreated().compareTo(s2.getCreated()) * -1;
        }
    }

    public static class UserPointComparator implements Comparator<UserPointDto>{
        public int compare(UserPointDto  s1, UserPointDto s2) {
            return s1.getCreated().compareTo(s2.getCreated()) * -1;
        }
    }

    public static class PnrInfoComparator implements Comparator<ModifiedPnrInfo>{
        public int compare(ModifiedPnrInfo  s1, ModifiedPnrInfo s2) {
            return s1.getCreated().compareTo(s2.getCreated()) * -1;
        }
    }

    /**
     * Only "USD" maps to $. "EUR" and any other saved value both give €.
     */
    public static String getSymbolOfCurrency(Context context) {
        switch (AppPreferencesHelper.getSelectedCurrency(context)) {
            case "USD":
                return "$";
            case "EUR":
                return "€";
            default:
                return "€";
        }
    }

    /**
     * Checks the SIM country first, then, on CDMA phones, the stored location. Otherwise it checks
     * the network country. Each code must have exactly two letters to count. Any exception,
     * including a missing telephony service, gives false.
     */
    public static boolean isCountryUSBySim(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = telephonyManager.getSimCountryIso();
            if (countryCodeValue != null && countryCodeValue.length() == 2) {
                return countryCodeValue.toLowerCase(Locale.US).equals("us");
            }
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                return isCountryUSByLocation(context);
            }
            countryCodeValue = telephonyManager.getNetworkCountryIso();
            if (countryCodeValue != null && countryCodeValue.length() == 2) {
                return countryCodeValue.toLowerCase(Locale.US).equals("us");
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Uses the saved coordinates. 0,0 is taken to mean no location was saved and returns false
     * without a lookup. getFromLocation blocks on a network request, so the caller should not be
     * on the main thread.
     */
    private static boolean isCountryUSByLocation(Context context) {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        double latitude = 0;
        double longitude = 0;

        try {
            latitude = AppPreferencesHelper.getLatitude(context);
            longitude = AppPreferencesHelper.getLongitude(context);
            if (latitude == 0 && longitude == 0) return false;
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String countryCode = addresses.get(0).getCountryCode();
                return countryCode != null && countryCode.toLowerCase(Locale.US).equals("us");
            }
            return false;

        } catch (IOException ignored) {
        }

        return false;
    }

    public static void saveUserDataSaleForce(String firstName, String lastName, String mail, String phoneNumber,
                                             String dateOfBirth, GenderEnum gender, String nationality, String country, String city) {

        // Only FEMALE and MALE map to a code. Any other value leaves the gender null, and that
        // attribute is then dropped below.
        String genderString = null;
        if (gender == GenderEnum.FEMALE)
            genderString = "F";
        else if (gender == GenderEnum.MALE)
            genderString = "M";

        String finalGenderString = genderString;
        // Runs when the SDK is ready. Nothing is sent unless mail is non-empty, and the mail
        // address also becomes the profile id.
        SFMCSdk.requestSdk(sdk -> {
            if (mail != null && !mail.isEmpty()) {
                sdk.getIdentity().setProfileId(mail);
                Map<String, String> attributes = new HashMap<>();
                attributes.put("FirstName", firstName);
                attributes.put("LastName", lastName);
                attributes.put("Mail", mail);
                attributes.put("phone_number", phoneNumber);
                attributes.put("Date_of_Birth", dateOfBirth);
                attributes.put("Gender", finalGenderString);
                attributes.put("nationality", nationality);
                attributes.put("country", country);
                attributes.put("City", city);

                Set<String> paramKeys = attributes.keySet();
                Iterator<String> iterator = paramKeys.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = attributes.get(key);

                    // Values that are null or the literal text "null" are removed so they are not
                    // sent as attributes. Removing through the iterator avoids a
                    // ConcurrentModificationException during the loop.
                    if (value == null || value.equals("null"))
                        iterator.remove();
                }

                sdk.getIdentity().setProfileAttributes(attributes);
            }
        });
    }

    /**
     * Each key is added only when every object on its path exists, so the bundle can lack airport,
     * city or country. A present object with a null name gives an empty string. A null ticket
     * gives an empty bundle.
     */
    public static Bundle prepareLoungeDetailForFirebaseEvents(UserTicketDto userTicket) {

        Bundle bundle = new Bundle();
        if (userTicket != null) {
            if (userTicket.getLounge() != null) {
                bundle.putString("name", userTicket.getLounge().getName() != null ? userTicket.getLounge().getName() : "");
                if (userTicket.getLounge().getTerminal() != null) {
                    if (userTicket.getLounge().getTerminal().getAirport() != null) {
                        bundle.putString("airport", userTicket.getLounge().getTerminal().getAirport().getName() != null ? userTicket.getLounge().getTerminal().getAirport().getName() : "");
                        if (userTicket.getLounge().getTerminal().getAirport().getCity() != null) {
                            bundle.putString("city", userTicket.getLounge().getTerminal().getAirport().getCity().getName() != null ? userTicket.getLounge().getTerminal().getAirport().getCity().getName() : "");
                            if (userTicket.getLounge().getTerminal().getAirport().getCity().getCountry() != null) {
                                bundle.putString("country", userTicket.getLounge().getTerminal().getAirport().getCity().getCountry().getName() != null ? userTicket.getLounge().getTerminal().getAirport().getCity().getCountry().getName() : "");
                            }
                        }
                    }
                }
            }
        }

        return bundle;
    }

    public static Bundle prepareLoungeDetailForFireBaseEventByLoungeDto(LoungeDto lounge) {

        Bundle bundle = new Bundle();
        if (lounge != null) {
            bundle.putString("name", lounge.getName() != null ? lounge.getName() : "");
            // The price key appears only when the lounge has a price. The other keys follow the
            // same null rules as prepareLoungeDetailForFirebaseEvents.
            if (lounge.getPrice() != null) bundle.putDouble("price", lounge.getPrice());
            if (lounge.getTerminal() != null){
                if (lounge.getTerminal().getAirport() != null) {
                    bundle.putString("airport", lounge.getTerminal().getAirport().getName() != null ? lounge.getTerminal().getAirport().getName() : "");
                    if (lounge.getTerminal().getAirport().getCity() != null) {
                        bundle.putString("city", lounge.getTerminal().getAirport().getCity().getName() != null ? lounge.getTerminal().getAirport().getCity().getName() : "");
                        if (lounge.getTerminal().getAirport().getCity().getCountry() != null){
                            bundle.putString("country", lounge.getTerminal().getAirport().getCity().getCountry().getName() != null ? lounge.getTerminal().getAirport().getCity().getCountry().getName() : "");
                        }
                    }

                }
            }
        }

        return bundle;
    }

    public static Bundle convertMapToBundle(Map<String, String> customAttributes) {

        Bundle bundle = new Bundle();
        if (customAttributes != null) {
            for (Map.Entry<String, String> entry : customAttributes.entrySet()) {
                // Every entry is copied as a string; a later putString with the same key would
                // overwrite, but map keys are unique. A null map gives an empty bundle.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        return bundle;
    }
}
