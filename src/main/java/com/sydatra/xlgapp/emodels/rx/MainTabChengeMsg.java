/*
 * Parcelable holder for one int tab position, so it can travel inside Android Bundles and Intents.
 * writeToParcel writes the int and the Parcel constructor reads it back. Any field added must be
 * written and read in the same order, or values will be read into the wrong fields.
 */
package com.sydatra.xlgapp.emodels.rx;

import android.os.Parcel;
import android.os.Parcelable;

public class MainTabChengeMsg implements Parcelable {

    public int position ;

    public MainTabChengeMsg(int position) {
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
    }

    protected MainTabChengeMsg(Parcel in) {
        this.position = in.readInt();
    }

    public static final Creator<MainTabChengeMsg> CREATOR = new Creator<MainTabChengeMsg>() {
        @Override
        public MainTabChengeMsg createFromParcel(Parcel source) {
            return new MainTabChengeMsg(source);
        }

        @Override
        public MainTabChengeMsg[] newArray(int size) {
            return new MainTabChengeMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
