/*
 * Holds one TV channel's identifiers, display name, image, category, country and several stream
 * addresses, and lets Android carry it between components as a Parcelable. Each constructor fills
 * a different subset of the thirteen string fields, and the rest stay null. writeToParcel and the
 * Parcel constructor must write and read those fields in the same order, because a Parcel is a
 * positional stream with no field names.
 */
package com.galtaria.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Channels implements Parcelable
{
    /**
     * rtmpStream2 and rtmpStream3 are set by no constructor, only by their setters or when rebuilt
     * from a Parcel.
     */
    private String pkId,channelName,channelImg,httpStream,rtmpStream,catId,catName,country,httpStream2,httpStream3,rtmpStream2,rtmpStream3,linktoplay;


    /**
     * Seven-argument form: leaves country, the second and third HTTP streams, both extra RTMP
     * streams and linktoplay null.
     */
    public Channels(String pkId, String channelName, String channelImg, String httpStream, String rtmpStream, String catId, String catName) {
        this.pkId = pkId;
        this.channelName = channelName;
        this.channelImg = channelImg;
        this.httpStream = httpStream;
        this.rtmpStream = rtmpStream;
        this.catId = catId;
        this.catName = catName;
    }


    /**
     * Ten-argument form: httpStream2 and httpStream3 come before rtmpStream in the argument list,
     * unlike the field declaration, so callers must follow this order.
     */
    public Channels(String pkId, String channelName, String channelImg, String httpStream, String httpStream2, String httpStream3, String rtmpStream, String catId, String catName, String country) {
        this.pkId = pkId;
        this.channelName = channelName;
        this.channelImg = channelImg;
        this.httpStream = httpStream;
        this.httpStream2 = httpStream2;
        this.httpStream3 = httpStream3;
        this.rtmpStream = rtmpStream;
        this.catId = catId;
        this.catName = catName;
        this.country= country;
    }

    /**
     * Short form for a channel with a single play link. The argument order is name, country,
     * image, which differs from the field order, and since all are strings, swapped arguments
     * still compile.
     */
    public  Channels(String pkId,String name,String country, String image,String linktoplay){
        this.pkId = pkId;
        this.channelName = name;
        this.channelImg = image;
        this.country = country;
        this.linktoplay = linktoplay;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both methods, or every later field shifts by one.
     */
    protected Channels(Parcel in) {
        pkId = in.readString();
        channelName = in.readString();
        channelImg = in.readString();
        httpStream = in.readString();
        rtmpStream = in.readString();
        catId = in.readString();
        catName = in.readString();
        country = in.readString();
        httpStream2 = in.readString();
        httpStream3 = in.readString();
        rtmpStream2 = in.readString();
        rtmpStream3 = in.readString();
        linktoplay = in.readString();
    }

    /**
     * Required by the Parcelable contract: Android looks it up by this exact name to rebuild
     * instances from a Parcel.
     */
    public static final Creator<Channels> CREATOR = new Creator<Channels>() {
        @Override
        public Channels createFromParcel(Parcel in) {
            return new Channels(in);
        }

        @Override
        public Channels[] newArray(int size) {
            return new Channels[size];
        }
    };

    public String getPkId() {
        return pkId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public String getHttpStream() {
        return httpStream;
    }

    public String getRtmpStream() {
        return rtmpStream;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCountry() {
        return country;
    }

    public String getLinktoplay() {
        return linktoplay;
    }

    public void setLinktoplay(String linktoplay) {
        this.linktoplay = linktoplay;
    }

    public String getHttpStream2() {
        return httpStream2;
    }

    public String getHttpStream3() {
        return httpStream3;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRtmpStream2() {
        return rtmpStream2;
    }

    public void setHttpStream2(String httpStream2) {
        this.httpStream2 = httpStream2;
    }

    public void setHttpStream3(String httpStream3) {
        this.httpStream3 = httpStream3;
    }

    public void setRtmpStream2(String rtmpStream2) {
        this.rtmpStream2 = rtmpStream2;
    }

    public void setRtmpStream3(String rtmpStream3) {
        this.rtmpStream3 = rtmpStream3;
    }

    public String getRtmpStream3() {
        return rtmpStream3;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and read back as null, so partly filled objects
        // round-trip unchanged.
        dest.writeString(pkId);
        dest.writeString(channelName);
        dest.writeString(channelImg);
        dest.writeString(httpStream);
        dest.writeString(rtmpStream);
        dest.writeString(catId);
        dest.writeString(catName);
        dest.writeString(country);
        dest.writeString(httpStream2);
        dest.writeString(httpStream3);
        dest.writeString(rtmpStream2);
        dest.writeString(rtmpStream3);
        dest.writeString(linktoplay);
    }
}
