/*
 * Converts a Manifest to and from an Android Parcel. writeToParcel writes the fields one after
 * another in a fixed order, and CREATOR.createFromParcel reads them back in that same order into a
 * new Manifest through its setters. The order is the only thing that links a written value to its
 * field, so any field added, removed or moved in one method must be mirrored at the same position
 * in the other. The static adapters are shared by every read and write. Boxed numbers, enums, Pnl
 * and the lists pass through Utils.readNullable and writeNullable so that a null value survives
 * the round trip.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelManifest {
  /**
   * Enum adapters handle each Manifest enum. Geolocation, Note, Verification, Entry and
   * LocationInfo go through ParcelableAdapter, while Pnl uses SerializableAdapter because Pnl is
   * Serializable rather than Parcelable.
   */
  static final TypeAdapter<Manifest.ActionType> MANIFEST__ACTION_TYPE_ENUM_ADAPTER =
      new EnumAdapter<>(Manifest.ActionType.class);

  static final TypeAdapter<Manifest.Type> MANIFEST__TYPE_ENUM_ADAPTER =
      new EnumAdapter<>(Manifest.Type.class);

  static final TypeAdapter<Geolocation> GEOLOCATION_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Pnl> PNL_SERIALIZABLE_ADAPTER =
      new SerializableAdapter<>();

  static final TypeAdapter<Note> NOTE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Each list adapter wraps the element adapter. A list of Notes is written element by element
   * through Note's own Parcelable code, and the same holds for Verifications and Entries.
   */
  static final TypeAdapter<List<Note>> NOTE_LIST_ADAPTER =
      new ListAdapter<>(NOTE_PARCELABLE_ADAPTER);

  static final TypeAdapter<Verification> VERIFICATION_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<Verification>> VERIFICATION_LIST_ADAPTER =
      new ListAdapter<>(VERIFICATION_PARCELABLE_ADAPTER);

  static final TypeAdapter<Entry> ENTRY_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<Entry>> ENTRY_LIST_ADAPTER =
      new ListAdapter<>(ENTRY_PARCELABLE_ADAPTER);

  static final TypeAdapter<Manifest.Status> MANIFEST__STATUS_ENUM_ADAPTER =
      new EnumAdapter<>(Manifest.Status.class);

  static final TypeAdapter<LocationInfo> LOCATION_INFO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Android finds the static CREATOR when it unparcels a Manifest. Every read step here must
   * consume exactly what the step at the same position in writeToParcel produced, or all later
   * fields are misread.
   */
  static final Parcelable.Creator<Manifest> CREATOR = new Parcelable.Creator<Manifest>() {
    @Override
    public Manifest createFromParcel(Parcel parcel) {
      // Starts from a no-argument Manifest and fills every field from the parcel, so no field is
      // left at its constructor default.
      Manifest value = new Manifest();
      // actionType is assigned to the field directly rather than through a setter. It is the first
      // value written, so it must also be read first.
      value.actionType = Utils.readNullable(parcel, MANIFEST__ACTION_TYPE_ENUM_ADAPTER);
      value.setId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setManifestId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setType(Utils.readNullable(parcel, MANIFEST__TYPE_ENUM_ADAPTER));
      value.setOriginRegionId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setDestinationRegionId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setRouteId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setOriginLocationId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setDestinationLocationId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setV(Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER));
      value.setUpdatedAt(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      // Geolocation and LocationInfo go through their Parcelable adapters without the readNullable
      // wrapper, which matches writeToParcel, where they are also written without writeNullable.
      value.setGeolocation(GEOLOCATION_PARCELABLE_ADAPTER.readFromParcel(parcel));
      value.setPnl(Utils.readNullable(parcel, PNL_SERIALIZABLE_ADAPTER));
      value.setNotes(Utils.readNullable(parcel, NOTE_LIST_ADAPTER));
      value.setVerifications(Utils.readNullable(parcel, VERIFICATION_LIST_ADAPTER));
      value.setEntries(Utils.readNullable(parcel, ENTRY_LIST_ADAPTER));
      value.setTotalPieces(Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER));
      value.setCapacityStatus(Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER));
      value.setMaxNumberOfStops(Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER));
      value.setMaxNumberOfPieces(Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER));
      value.setTolls(Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER));
      value.setContractorRate(Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER));
      value.setTotalDuration(Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER));
      value.setTotalMileage(Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER));
      value.setStatus(Utils.readNullable(parcel, MANIFEST__STATUS_ENUM_ADAPTER));
      value.setScheduledDate(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setTruckId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setDriver(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setLocationId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setLocationInfo(LOCATION_INFO_PARCELABLE_ADAPTER.readFromParcel(parcel));
      return value;
    }

    @Override
    public Manifest[] newArray(int size) {
      // Used when Android unparcels arrays of Manifest. It only allocates the array; the elements
      // stay null.
      return new Manifest[size];
    }
  };

  /**
   * Static holder only; instances are never made.
   */
  private PaperParcelManifest() {
  }

  /**
   * value must not be null, because every getter is called on it. flags is passed unchanged to
   * each adapter so that nested Parcelables see the same write flags.
   */
  static void writeToParcel(Manifest value, Parcel parcel, int flags) {
    // Write order mirrors createFromParcel step for step. For example, the nullable actionType
    // goes first, then the id and manifestId strings, then type.
    Utils.writeNullable(value.actionType, parcel, flags, MANIFEST__ACTION_TYPE_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getManifestId(), parcel, flags);
    Utils.writeNullable(value.getType(), parcel, flags, MANIFEST__TYPE_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginRegionId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDestinationRegionId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRouteId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginLocationId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDestinationLocationId(), parcel, flags);
    Utils.writeNullable(value.getV(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUpdatedAt(), parcel, flags);
    // Written with the plain Parcelable adapter, matching the read, which also skips the nullable
    // wrapper.
    GEOLOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getGeolocation(), parcel, flags);
    Utils.writeNullable(value.getPnl(), parcel, flags, PNL_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(value.getNotes(), parcel, flags, NOTE_LIST_ADAPTER);
    Utils.writeNullable(value.getVerifications(), parcel, flags, VERIFICATION_LIST_ADAPTER);
    Utils.writeNullable(value.getEntries(), parcel, flags, ENTRY_LIST_ADAPTER);
    Utils.writeNullable(value.getTotalPieces(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getCapacityStatus(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getMaxNumberOfStops(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getMaxNumberOfPieces(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getTolls(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getContractorRate(), parcel, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getTotalDuration(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getTotalMileage(), parcel, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getStatus(), parcel, flags, MANIFEST__STATUS_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getScheduledDate(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTruckId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDriver(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLocationId(), parcel, flags);
    // LocationInfo is the last value written, and it is also the last one read in
    // createFromParcel.
    LOCATION_INFO_PARCELABLE_ADAPTER.writeToParcel(value.getLocationInfo(), parcel, flags);
  }
}
