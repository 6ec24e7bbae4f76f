package app.alvalia;

/** A row of the calculator home list: TopHeader, DayHeader, MatchItem or Empty (the adapter's view types 0 to 3). */
public abstract class ListItem {
}
