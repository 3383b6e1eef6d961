package dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's auto-migration from version 1 to 2, in the shape Room 2.4 writes one. The
 * version 1 layout is not in the tree; this brings a version 1 file to version 2 by creating
 * whichever of version 2's tables the file lacks, leaving the tables it has and their rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentMigration extends Migration {
    public DocumentMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `dateCreated` INTEGER, `dataModified` INTEGER, `size` INTEGER, `docType` TEXT, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `RecentDocument` (`id` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `path` TEXT, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkDocument` (`id` INTEGER NOT NULL, `date` INTEGER, `path` TEXT, `isBookmarked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
