package app.data.orc;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface OrcImageDao {

    @Query("SELECT * FROM orc_images")
    LiveData<List<OrcImage>> getAll();

    @Insert
    Object insert(OrcImage image, Continuation<? super Unit> continuation);
}
