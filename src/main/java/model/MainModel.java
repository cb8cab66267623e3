/*
 * Holds two strings, both of which may be null. Equality and hashing cover both fields, so equal
 * models hash alike.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import util.Utils;

public final class MainModel {

    public final String name;
    public final String altName;


    public MainModel(String name, String altName) {
        this.name = name;
        this.altName = altName;
    }


    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise both fields must match, with two nulls
        // counting as equal.
        if (this != obj) {
            if (obj instanceof MainModel) {
                MainModel modelMain = (MainModel) obj;
                if (Intrinsics.areEqual(name, modelMain.name) && Intrinsics.areEqual(altName, modelMain.altName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the hash of name plus the hash of altName, where null counts as 0; for
        // example, name "a" (97) with a null altName gives 3007.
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
        // The labels in the text differ from the field names.
        return Utils.newBuilder("modelMain(nameMain=").append(name).append(", nameMain2=").append(altName).append(")").toString();
    }
}
