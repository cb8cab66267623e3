/*
 * Immutable pair of strings, either one nullable. equals, hashCode and toString all work over both
 * fields.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import util.Utils;

public final class SongModel {

    public final String name;
    public final String altName;


    public SongModel(String name, String altName) {
        this.name = name;
        this.altName = altName;
    }


    @Override
    public boolean equals(Object obj) {
        // Returns true for the same object or for another SongModel whose two fields compare
        // equal, null matching null.
        if (this != obj) {
            if (obj instanceof SongModel) {
                SongModel modelLagu = (SongModel) obj;
                if (Intrinsics.areEqual(name, modelLagu.name) && Intrinsics.areEqual(altName, modelLagu.altName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times hash(name) plus hash(altName), where null counts as 0; with name
        // "a" and altName "b" that is 97*31+98 = 3105.
        String str = name;
        int hashCode = 0;
        int hashCode2 = ((str != null ? str.hashCode() : 0) * 31);
        String str2 = altName;
        if (str2 != null) {
            hashCode = str2.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public String toString() {
        // The labels printed in the text differ from the field names.
        return Utils.newBuilder("modelLagu(nameLagu=").append(name).append(", nameLagu2=").append(altName).append(")").toString();
    }
}
