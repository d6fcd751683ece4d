/*
 * Holds settings for up to three doors: an id, plus one text and one int position per door.
 * copy$default builds a new instance from chosen fields of an existing one. The mask constructor
 * fills defaults bit by bit.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final /* data */ class DoorConfigurationModel implements Serializable {
    public Integer doorId;
    public String door1;
    public String door2;
    public String door3;
    public int door1Pos;
    public int door2Pos;
    public int door3Pos;

    // Bits set in mask take the value from model; object fields whose bit is not set become null.
    public static /* synthetic */ DoorConfigurationModel copy$default(
            DoorConfigurationModel model,
            Integer doorId,
            String door1,
            String door2,
            String door3,
            int door1Pos,
            int door2Pos,
            int door3Pos, int mask
    ) {
        // With mask 0, for example, all four object fields come out null whatever is passed, while
        // the three positions keep the passed ints.
        doorId = (mask & 1) != 0 ? model.doorId : null;
        door1 = (mask & 2) != 0 ? model.door1 : null;
        door2 = (mask & 4) != 0 ? model.door2 : null;
        door3 = (mask & 8) != 0 ? model.door3 : null;
        // Positions are primitive ints, so a clear bit keeps the passed value instead of becoming
        // null.
        if ((mask & 16) != 0) {
            door1Pos = model.door1Pos;
        }
        if ((mask & 32) != 0) {
            door2Pos = model.door2Pos;
        }
        if ((mask & 64) != 0) {
            door3Pos = model.door3Pos;
        }
        return new DoorConfigurationModel(
                doorId,
                door1,
                door2,
                door3,
                door1Pos,
                door2Pos,
                door3Pos
        );
    }

    // Copies every field, as copy() with no arguments does on the data class
    public DoorConfigurationModel copy() {
        // 127 sets all seven bits, so the placeholder arguments are all replaced by this object's
        // fields.
        return copy$default(this, null, null, null, null, 0, 0, 0, 127);
    }


    public DoorConfigurationModel() {
        // 127 sets every bit, giving doorId 0, each door text empty and each position -1.
        this(null, null, null, null, 0, 0, 0, 127);
    }

    public DoorConfigurationModel(
            Integer doorId,
            String door1,
            String door2,
            String door3,
            int door1Pos,
            int door2Pos,
            int door3Pos
    ) {
        this.doorId = doorId;
        this.door1 = door1;
        this.door2 = door2;
        this.door3 = door3;
        this.door1Pos = door1Pos;
        this.door2Pos = door2Pos;
        this.door3Pos = door3Pos;
    }

    // Each bit set in mask replaces the matching argument with its default value;
    // doorId is null unless its bit is set.
    public /* synthetic */ DoorConfigurationModel(
            Integer doorId,
            String door1,
            String door2,
            String door3,
            int door1Pos,
            int door2Pos,
            int door3Pos,
            int mask
    ) {
        // For example, mask 16 keeps door1 to door3 as passed and sets door1Pos to -1. doorId
        // comes out null because bit 1 is clear.
        this(
                (mask & 1) != 0 ? Integer.valueOf(0) : null,
                (mask & 2) != 0 ? "" : door1,
                (mask & 4) != 0 ? "" : door2,
                (mask & 8) != 0 ? "" : door3,
                (mask & 16) != 0 ? -1 : door1Pos,
                (mask & 32) != 0 ? -1 : door2Pos,
                (mask & 64) != 0 ? -1 : door3Pos
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoorConfigurationModel)) return false;

        DoorConfigurationModel other = (DoorConfigurationModel) obj;

        // Texts compare by content through Intrinsics.areEqual; positions compare with ==.
        return Intrinsics.areEqual(doorId, other.doorId) && Intrinsics.areEqual(
                door1,
                other.door1
        ) && Intrinsics.areEqual(door2, other.door2) && Intrinsics.areEqual(
                door3,
                other.door3
        ) && door1Pos == other.door1Pos && door2Pos == other.door2Pos && door3Pos == other.door3Pos;
    }

    @Override
    public int hashCode() {
        // A default instance hashes to -993. The id and three empty texts add 0, then the three -1
        // positions take the running value to -1, -32 and -993.
        return ((((((doorId == null ? 0 : doorId.hashCode()) * 31
                + (door1 == null ? 0 : door1.hashCode())) * 31
                + (door2 == null ? 0 : door2.hashCode())) * 31
                + (door3 == null ? 0 : door3.hashCode())) * 31
                + door1Pos) * 31
                + door2Pos) * 31
                + door3Pos;
    }

    @Override
    public String toString() {
        return "DoorConfigurationModel(door_id=" + doorId + ", door1=" + door1 + ", door2=" + door2 + ", door3=" + door3 + ", door1Pos=" + door1Pos + ", door2Pos=" + door2Pos + ", door3Pos=" + door3Pos + ')';
    }
}
