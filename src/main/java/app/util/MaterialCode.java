/*
 * Holds a format code string and a kind that affects construction and toString. resolveType looks
 * the code up in a fixed table of catalogue format codes and returns the matching MaterialType,
 * falling back to OTHER for unknown codes. Instances of kind 3 print as their code, and all others
 * print with Object's default string.
 */
package app.util;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.strings.MaterialType;

public final class MaterialCode {
    /**
     * Fixed at construction; it only chooses the null-check label and the toString form.
     */
    public final int kind;
    public String code;

    /**
     * Kind 2 leaves code null, so resolveType returns OTHER until code is assigned.
     */
    public MaterialCode() {
        this.kind = 2;
    }

    public MaterialCode(String identifier, int kind) {
        this.kind = kind;
        // Kinds 1 and 3 check the argument is not null under different labels; any other kind
        // stores it as given.
        if (kind == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
            this.code = identifier;
        } else if (kind == 3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "name");
            this.code = identifier;
        } else {
            this.code = identifier;
        }
    }

    public final MaterialType resolveType() {
        // The table is rebuilt on every call. Several codes share one type, e.g. ATLAS, BK,
        // PAPERBACK and PASS all give BOOK, and DEVICE gives EBOOK.
        Map map = MapsKt.hashMapOf(new Pair[]{
                new Pair("AB", MaterialType.AUDIOBOOK),
                new Pair("ATLAS", MaterialType.BOOK),
                new Pair("ACCESSIBLE_FORMATS", MaterialType.ACCESSIBLE),
                new Pair("AUDIOBOOKS_SPOKEN_WORD", MaterialType.AUDIOBOOK),
                new Pair("BK", MaterialType.BOOK),
                new Pair("BLURAY", MaterialType.CDDVD),
                new Pair("BOARD_BK", MaterialType.BOOK),
                new Pair("BOOK_CD", MaterialType.AUDIOBOOK),
                new Pair("BOOK_PCD", MaterialType.BOOK),
                new Pair("BOOKS", MaterialType.BOOK),
                new Pair("BR", MaterialType.ACCESSIBLE),
                new Pair("CDROM", MaterialType.CDDVD),
                new Pair("CS", MaterialType.AUDIOBOOK),
                new Pair("DVD", MaterialType.CDDVD),
                new Pair("EBOOK", MaterialType.EBOOK),
                new Pair("EJ", MaterialType.MAGAZINEJOURNAL),
                new Pair("DEVICE", MaterialType.EBOOK),
                new Pair("EQUIPMENT", MaterialType.EQUIPMENT),
                new Pair("FILM", MaterialType.MOVIE),
                new Pair("GAMES_INTERACTIVE_MEDIA", MaterialType.GAME),
                new Pair("GRAPHIC_NOVEL", MaterialType.BOOK),
                new Pair("JOURNALS_MAGAZINES", MaterialType.MAGAZINEJOURNAL),
                new Pair("LP", MaterialType.MUSIC),
                new Pair("LPRINT", MaterialType.ACCESSIBLE),
                new Pair("MAG", MaterialType.MAGAZINEJOURNAL),
                new Pair("MN", MaterialType.MUSIC),
                new Pair("MOVIES_TV_VIDEO", MaterialType.MOVIE),
                new Pair("MP3_CD", MaterialType.AUDIOBOOK),
                new Pair("MUSIC_CD", MaterialType.MUSIC),
                new Pair("MUSIC_CS", MaterialType.MUSIC),
                new Pair("MUSIC_MP3_CD", MaterialType.MUSIC),
                new Pair("MUSIC_SOUND", MaterialType.MUSIC),
                new Pair("MUSIC_DOWNLOAD", MaterialType.MUSIC),
                new Pair("MUSIC_ONLINE", MaterialType.MUSIC),
                new Pair("NEWSPAPER", MaterialType.MAGAZINEJOURNAL),
                new Pair("PAPERBACK", MaterialType.BOOK),
                new Pair("PASS", MaterialType.BOOK),
                new Pair("PLAYAWAY_AUDIOBOOK", MaterialType.AUDIOBOOK),
                new Pair("PLAYAWAY_MUSIC", MaterialType.MUSIC),
                new Pair("SPOKEN_CD", MaterialType.AUDIOBOOK),
                new Pair("VC", MaterialType.MUSIC),
                new Pair("VIDEO_DOWNLOAD", MaterialType.MOVIE),
                new Pair("VIDEO_GAME", MaterialType.GAME),
                new Pair("VIDEO_ONLINE", MaterialType.MOVIE)});
        // Lookup is exact and case-sensitive, so "bk" or "BK " is not found. A null code is
        // allowed as a HashMap key and also finds nothing.
        MaterialType materialType = (MaterialType) map.get(this.code);
        // For example, "DVD" gives CDDVD, while "XYZ" or a null code gives OTHER.
        return materialType == null ? MaterialType.OTHER : materialType;
    }

    @Override
    public final String toString() {
        // Only kind 3 returns the raw code, which may be null; every other kind uses the
        // identity-based default.
        switch (this.kind) {
            case 3:
                return this.code;
            default:
                return super.toString();
        }
    }
}
