package app.di2

import app.storage.DeviceFileSaver
import app.storage.FileUploader
import app.storage.ImageCleanupUseCase
import app.storage.StaleFileRemover
import app.storage.UploadFileUseCase
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Uploads of local files (child photos): the front API hands out an upload URL, and the bytes go
 * there on a client of their own, without the front API's auth headers.
 */
object FileUploadModule {
    fun createFileUploadModule(): Module = module {
        single<OkHttpClient>(named("fileUploadOkHttpClient")) { OkHttpClient() }
        factory { FileUploader(get(), get(named("fileUploadOkHttpClient"))) } bind UploadFileUseCase::class
        factoryOf(::DeviceFileSaver)
        factoryOf(::StaleFileRemover) bind ImageCleanupUseCase::class
    }
}
