/*
 * Lists four attribute ids for the expandable layout and gives each one's position in that array
 * as a named int, so attribute lookups can use an index instead of a raw number.
 */
package app.expandable;

public final class ExpandableLayoutAttrs {
  public static final int[] ExpandableLayout = {
    0x010100c4, 0x7f010159, 0x7f01015a, 0x7f01015b
  };
  public static final int ExpandableLayout_android_orientation = 0;
  public static final int ExpandableLayout_el_duration = 1;
  public static final int ExpandableLayout_el_expanded = 2;
  public static final int ExpandableLayout_el_parallax = 3;
}
