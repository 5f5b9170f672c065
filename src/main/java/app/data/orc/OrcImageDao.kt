package app.data.orc

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OrcImageDao {

    @Query("SELECT * FROM orc_images")
    fun getAll(): LiveData<List<OrcImage>>

    @Insert
    suspend fun insert(image: OrcImage)
}
