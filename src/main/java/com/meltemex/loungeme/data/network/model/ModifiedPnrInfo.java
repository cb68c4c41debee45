/*
 * Turns raw guest counts and a booking code into display-ready data: one summary string of adult,
 * child and discounted-child counts built from string resources, and a QR bitmap made from the
 * code. The object can then be passed between Android components as a Parcelable, with
 * writeToParcel and the Parcel constructor mirroring each other field by field.
 */
package com.meltemex.loungeme.data.network.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.utils.Utils;

public class ModifiedPnrInfo implements Parcelable {

    String personCount;
    String childCount;
    String discountedChildCount;
    String pnr;
    Bitmap bmp;
    Long guestEnteranceId;
    String created;

    /**
     * Needs the Activity only to read string resources. adultCount and childCount must not be
     * null, because they are unboxed in comparisons, while a null discountedChildCount is treated
     * as 0. The parameters childCount and discountedChildCount shadow the String fields of the
     * same names, so this constructor never assigns those fields.
     */
    public ModifiedPnrInfo(Integer adultCount, Integer childCount, Integer discountedChildCount,
                           String pnr, Long guestEnteranceId, String created, Activity activity){
        this.created = created;
        this.pnr = pnr;
        String person_info = "";
        String adultSingular = activity.getString(R.string.adult);
        String childSingular = activity.getString(R.string.child);
        String discountedChildSingular = activity.getString(R.string.discounted_child);


        String adultPlural = activity.getString(R.string.adults);
        String childPlural = activity.getString(R.string.children);
        String discountedChildPlural = activity.getString(R.string.discounted_children);

        discountedChildCount = discountedChildCount == null ? 0 : discountedChildCount;
        // Discounted children are subtracted from adultCount before display. Example: 4 adults, 1
        // child and 1 discounted child give 3 with the plural adults text, then " & 1 " with the
        // singular child text, then " & 1 " with the singular discounted child text.
        adultCount = discountedChildCount != 0 ? adultCount - discountedChildCount : adultCount;

        // Plural is chosen only for counts above one, so a count of 0 also takes the singular
        // word.
        String adultWord = adultCount > 1 ? adultPlural : adultSingular;
        String childWord = childCount > 1 ? childPlural : childSingular;
        String discountedChildWord = discountedChildCount > 1 ? discountedChildPlural : discountedChildSingular;

        if (childCount != 0) {
            if(discountedChildCount != 0) {
                person_info = String.valueOf(adultCount) + " " + adultWord + " & " + childCount +
                        " " + childWord + " & " + String.valueOf(discountedChildCount) + " " + discountedChildWord;
            } else {
                person_info = String.valueOf(adultCount) + " " + adultWord + " & " + childCount + " " + childWord;
            }
        } else if(discountedChildCount != 0) {
            person_info = String.valueOf(adultCount) + " " + adultWord + " & " + String.valueOf(discountedChildCount) + " " + discountedChildWord;
        } else {
            person_info = String.valueOf(adultCount) + " " + adultWord;
        }
        personCount = person_info;
        // The bitmap is built at construction, so each instance carries it until removeBitmap is
        // called.
        bmp = Utils.prepareQRCode(pnr);
        this.guestEnteranceId = guestEnteranceId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Long getGuestEnteranceId() {
        return guestEnteranceId;
    }

    public void setGuestEnteranceId(Long guestEnteranceId) {
        this.guestEnteranceId = guestEnteranceId;
    }

    /**
     * Clears the bitmap, so later getBmp calls return null and a following writeToParcel writes a
     * null in its place.
     */
    public void removeBitmap() {
        bmp = null;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public String getPersonCount() {
        return personCount;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.personCount);
        dest.writeString(this.childCount);
        dest.writeString(this.discountedChildCount);
        dest.writeString(this.pnr);
        dest.writeParcelable(this.bmp, flags);
        dest.writeValue(this.guestEnteranceId);
        dest.writeString(this.created);
    }

    protected ModifiedPnrInfo(Parcel in) {
        this.personCount = in.readString();
        this.childCount = in.readString();
        this.discountedChildCount = in.readString();
        this.pnr = in.readString();
        this.bmp = in.readParcelable(Bitmap.class.getClassLoader());
        this.guestEnteranceId = (Long) in.readValue(Long.class.getClassLoader());
        this.created = in.readString();
    }

    public static final Creator<ModifiedPnrInfo> CREATOR = new Creator<ModifiedPnrInfo>() {
        @Override
        public ModifiedPnrInfo createFromParcel(Parcel source) {
            return new ModifiedPnrInfo(source);
        }

        @Override
        public ModifiedPnrInfo[] newArray(int size) {
            return new ModifiedPnrInfo[size];
        }
    };
}
