package app.util;

import java.util.Map;

import lf.i_2;

import mf.e0_2;

import app.strings.MaterialType;

public final class MaterialCode {
    public final int kind;
    public String code;

    /**
     * Kind 2 leaves code null.
     */
    public MaterialCode() {
        this.kind = 2;
    }

    public MaterialCode(String identifier, int kind) {
        this.kind = kind;
        // Kinds 1 and 3 pass the argument through yf.i_2.f under different labels; any other kind
        // stores it as given.
        if (kind == 1) {
            yf.i_2.f("identifier", identifier);
            this.code = identifier;
        } else if (kind == 3) {
            yf.i_2.f("name", identifier);
            this.code = identifier;
        } else {
            this.code = identifier;
        }
    }

    public final MaterialType resolveType() {
        // The map is rebuilt on every call. Several codes share one type, e.g. AB, BOOK_CD and
        // MP3_CD all give AUDIOBOOK.
        Map map = e0_2.r0(new i_2[]{
                new i_2("AB", MaterialType.AUDIOBOOK),
                new i_2("ATLAS", MaterialType.BOOK),
                new i_2("ACCESSIBLE_FORMATS", MaterialType.ACCESSIBLE),
                new i_2("AUDIOBOOKS_SPOKEN_WORD", MaterialType.AUDIOBOOK),
                new i_2("BK", MaterialType.BOOK),
                new i_2("BLURAY", MaterialType.CDDVD),
                new i_2("BOARD_BK", MaterialType.BOOK),
                new i_2("BOOK_CD", MaterialType.AUDIOBOOK),
                new i_2("BOOK_PCD", MaterialType.BOOK),
                new i_2("BOOKS", MaterialType.BOOK),
                new i_2("BR", MaterialType.ACCESSIBLE),
                new i_2("CDROM", MaterialType.CDDVD),
                new i_2("CS", MaterialType.AUDIOBOOK),
                new i_2("DVD", MaterialType.CDDVD),
                new i_2("EBOOK", MaterialType.EBOOK),
                new i_2("EJ", MaterialType.MAGAZINEJOURNAL),
                new i_2("DEVICE", MaterialType.EBOOK),
                new i_2("EQUIPMENT", MaterialType.EQUIPMENT),
                new i_2("FILM", MaterialType.MOVIE),
                new i_2("GAMES_INTERACTIVE_MEDIA", MaterialType.GAME),
                new i_2("GRAPHIC_NOVEL", MaterialType.BOOK),
                new i_2("JOURNALS_MAGAZINES", MaterialType.MAGAZINEJOURNAL),
                new i_2("LP", MaterialType.MUSIC),
                new i_2("LPRINT", MaterialType.ACCESSIBLE),
                new i_2("MAG", MaterialType.MAGAZINEJOURNAL),
                new i_2("MN", MaterialType.MUSIC),
                new i_2("MOVIES_TV_VIDEO", MaterialType.MOVIE),
                new i_2("MP3_CD", MaterialType.AUDIOBOOK),
                new i_2("MUSIC_CD", MaterialType.MUSIC),
                new i_2("MUSIC_CS", MaterialType.MUSIC),
                new i_2("MUSIC_MP3_CD", MaterialType.MUSIC),
                new i_2("MUSIC_SOUND", MaterialType.MUSIC),
                new i_2("MUSIC_DOWNLOAD", MaterialType.MUSIC),
                new i_2("MUSIC_ONLINE", MaterialType.MUSIC),
                new i_2("NEWSPAPER", MaterialType.MAGAZINEJOURNAL),
                new i_2("PAPERBACK", MaterialType.BOOK),
                new i_2("PASS", MaterialType.BOOK),
                new i_2("PLAYAWAY_AUDIOBOOK", MaterialType.AUDIOBOOK),
                new i_2("PLAYAWAY_MUSIC", MaterialType.MUSIC),
                new i_2("SPOKEN_CD", MaterialType.AUDIOBOOK),
                new i_2("VC", MaterialType.MUSIC),
                new i_2("VIDEO_DOWNLOAD", MaterialType.MOVIE),
                new i_2("VIDEO_GAME", MaterialType.GAME),
                new i_2("VIDEO_ONLINE", MaterialType.MOVIE)});
        // Lookup uses exact, case-sensitive keys; any code not listed resolves to OTHER.
        MaterialType materialType = (MaterialType) map.get(this.code);
        return materialType == null ? MaterialType.OTHER : materialType;
    }

    @Override
    public final String toString() {
        // Only kind 3 prints the code; other kinds fall back to Object's default text.
        switch (this.kind) {
            case 3:
                return this.code;
            default:
                return super.toString();
        }
    }
}
