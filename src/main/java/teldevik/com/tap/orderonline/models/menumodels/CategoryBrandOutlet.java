/*
 * Pairs a brand outlet identifier string with an outlet category number; Gson maps it from JSON
 * and Android passes it between components as a Parcelable.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryBrandOutlet implements Parcelable {

  @SerializedName("brandOutletId")
  @Expose
  private String brandOutletId;

  @SerializedName("outletCategoryId")
  @Expose
  private Integer outletCategoryId;

  public String getBrandOutletId() {
    return brandOutletId;
  }

  public void setBrandOutletId(String brandOutletId) {
    this.brandOutletId = brandOutletId;
  }

  public Integer getOutletCategoryId() {
    return outletCategoryId;
  }

  public void setOutletCategoryId(Integer outletCategoryId) {
    this.outletCategoryId = outletCategoryId;
  }

  /**
   * Builds a debug string that quotes the id and prints the category number, for example
   * CategoryBrandOutlet{brandOutletId='b1', outletCategoryId=7}.
   */
  @Override
  public String toString() {
    return "CategoryBrandOutlet{" +
            "brandOutletId='" + brandOutletId + '\'' +
            ", outletCategoryId=" + outletCategoryId +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the id, then the category number; the Parcel constructor reads them in that same order,
   * and writeValue lets a null category survive.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.brandOutletId);
    dest.writeValue(this.outletCategoryId);
  }

  public CategoryBrandOutlet() {
  }

  /**
   * Reads the two fields back in write order; readString and readValue return null for values that
   * were written as null.
   */
  protected CategoryBrandOutlet(Parcel in) {
    this.brandOutletId = in.readString();
    this.outletCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  public static final Parcelable.Creator<CategoryBrandOutlet> CREATOR = new Parcelable.Creator<CategoryBrandOutlet>() {
    @Override
    public CategoryBrandOutlet createFromParcel(Parcel source) {
      return new CategoryBrandOutlet(source);
    }

    @Override
    public CategoryBrandOutlet[] newArray(int size) {
      return new CategoryBrandOutlet[size];
    }
  };
}
