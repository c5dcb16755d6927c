package locations;

/** The locations filter's rows as TitleSubtitleBinding shows them: a title and a subtitle. */
public final class LocationFilters {
  public static final class Filters {
    public static final class FilterItem {
      public String title;

      public String subtitle;
    }
  }
}
