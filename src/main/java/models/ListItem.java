package models;

/** The item ItemBinding holds; nothing reads its members. */
public interface ListItem {
}
