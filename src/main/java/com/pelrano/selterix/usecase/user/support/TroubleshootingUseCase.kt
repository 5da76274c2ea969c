/*
 * Builds and uploads a troubleshooting report on the IO dispatcher. submitReport first fetches
 * upload targets through a GraphQL query. It then writes a JSON metadata file and zips copies of
 * the database files in parallel, both inside a report directory under filesDir, and PUTs each
 * file to its own URL. Finally it deletes that directory and returns true only when both uploads
 * report success.
 */
package com.pelrano.selterix.usecase.user.support

import android.os.Build
import com.apollographql.apollo.ApolloClient
import backup.DatabaseBackup
import com.pelrano.selterix.R
import com.pelrano.selterix.graphql.dataOrThrow
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import logging.Logger
import network.awaitResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import app.graphql.operations.TroubleshootingDataUploadQuery
import app.resources.ResourceProvider

class TroubleshootingUseCase(
    private val apolloClient: ApolloClient,
    private val database: DatabaseBackup,
    private val filesDir: File,
    private val clock: Clock,
    private val res: ResourceProvider,
    private val fileUploadOkHttpClient: OkHttpClient,
) {
    /**
     * Resolved on first use; the directory itself is created during each submission and deleted
     * after it.
     */
    private val reportDir by lazy { buildReportDir() }

    suspend fun submitReport(
        userEmail: String?,
        userReport: String?,
    ): Boolean =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Fetched before anything is written, so if the query throws, the report directory
                // is never touched.
                val supportConfig = fetchSupportConfig()
                // Created before the two async blocks because both write into it concurrently.
                reportDir.mkdirs()

                val metadataUploadSuccess = async {
                    uploadFile(
                        file = writeMetadata(userEmail, userReport),
                        requestPath = supportConfig.metadataUrl,
                    )
                }

                val databaseUploadSuccess = async {
                    uploadFile(
                        file = zipJournals(),
                        requestPath = supportConfig.databaseUrl,
                    )
                }

                // && short-circuits: when the metadata upload fails, the database result is not
                // awaited here, though coroutineScope still waits for that child before returning.
                val uploadsSuccessful =
                    metadataUploadSuccess.await().isSuccessful &&
                        databaseUploadSuccess.await().isSuccessful

                // Removes the metadata, the copied database files and the archive whether the
                // uploads succeeded or not.
                if (reportDir.exists() && reportDir.isDirectory) {
                    reportDir.deleteRecursively()
                }

                uploadsSuccessful
            }
        }

    private fun zipJournals(): File {
        val targetZipFile = File(reportDir, "journals.zip")
        // Each returned file becomes an entry named by its bare file name, and ZipOutputStream
        // throws on duplicate entry names.
        val filesToZip = database.copyDatabaseFiles(reportDir)

        ZipOutputStream(BufferedOutputStream(FileOutputStream(targetZipFile))).use { zipOutputStream ->
            filesToZip.forEach { file ->
                zipOutputStream.putNextEntry(ZipEntry(file.name))
                // putNextEntry closes the previous entry, so no closeEntry call is needed between
                // files.
                file.inputStream().buffered().use { input -> input.copyTo(zipOutputStream, 1024) }
                Logger.info("Troubleshooting: ${file.name} path = ${file.path}")
            }
        }

        return targetZipFile
    }

    private fun writeMetadata(
        userEmail: String?,
        userReport: String?,
    ): File {
        // Gson omits null fields by default, so a null email or report is left out of the JSON
        // rather than written as null.
        val jsonMetadata = GsonBuilder()
            .setPrettyPrinting()
            .create()
            .toJson(
                ReportPayload(
                    userEmail = userEmail,
                    userReport = userReport,
                    timestamp = clock.millis(),
                    clientName = res.getString(R.string.config_client_name),
                ),
            )

        Logger.info("Troubleshooting: json = $jsonMetadata")

        return File(reportDir, "metadata.json").apply {
            writeText(jsonMetadata)
        }
    }

    private fun buildReportDir(): File = File("$filesDir/report/")

    private suspend fun fetchSupportConfig() =
        apolloClient
            .query(TroubleshootingDataUploadQuery())
            .execute()
            .dataOrThrow()
            .troubleshootingDataUpload

    private suspend fun uploadFile(
        file: File,
        requestPath: String,
    ) = withContext(Dispatchers.IO) {
        val request =
            Request
                .Builder()
                .url(requestPath)
                .put(file.asRequestBody())
                .build()

        val call = fileUploadOkHttpClient.newCall(request)
        call.awaitResponse()
    }

    /**
     * Defaults are evaluated when the payload is built: dateTime uses ZonedDateTime.now() in the
     * system zone rather than the injected clock that supplies timestamp.
     */
    private class ReportPayload(
        @SerializedName("userEmail") private val userEmail: String?,
        @SerializedName("userReport") private val userReport: String?,
        @SerializedName("timestamp") private val timestamp: Long,
        @SerializedName("dateTime") private val dateTime: String = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        @SerializedName("appVersionCode") private val appVersionCode: Int = 354217,
        @SerializedName("appVersionName") private val applicationVersionName: String = "4.6.2",
        @SerializedName("deviceManufacturer") private val deviceManufacturer: String = Build.MANUFACTURER,
        @SerializedName("deviceModel") private val deviceModel: String = Build.MODEL,
        @SerializedName("osName") private val osName: String = "Android",
        @SerializedName("osVersion") private val osVersion: String = Build.VERSION.RELEASE,
        @SerializedName("clientName") private val clientName: String,
    )

    companion object
}
