// Stand-in for the front GraphQL API (not reachable here): graphql-java over FrontSchema and FrontStore,
// plus file uploads.
package stubs.server

import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphqlErrorBuilder
import graphql.execution.CoercedVariables
import graphql.execution.DataFetcherExceptionHandler
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.ObjectValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseValueException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import java.net.URI
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.Year
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CompletableFuture

/**
 * Stands in for the front GraphQL API: executes the app's documents with graphql-java against
 * [FrontStore], for the user whose access token the account server ([accounts]) issued. Also takes
 * and serves the files that fileUpload and troubleshootingDataUpload hand out URLs for.
 * Errors carry the kind in extensions.type (ENTITY_NOT_FOUND, FORBIDDEN, ALREADY_MEMBER,
 * INVITATION_EXPIRED, INVALID_INVITATION_CODE, BAD_USER_INPUT).
 */
class FrontApiServer(private val url: String, private val accounts: AccountServer) {

    val store = FrontStore()
    private val origin = URI(url).let { "${it.scheme}://${it.authority}" }
    private var server: HttpServer? = null
    private val graphQL: GraphQL = GraphQL.newGraphQL(
        SchemaGenerator().makeExecutableSchema(SchemaParser().parse(FRONT_SCHEMA), wiring()),
    ).defaultDataFetcherExceptionHandler(Failures).build()

    class Failure(val type: String, message: String) : RuntimeException(message)

    private object Failures : DataFetcherExceptionHandler {
        override fun handleException(
            params: graphql.execution.DataFetcherExceptionHandlerParameters,
        ): CompletableFuture<DataFetcherExceptionHandlerResult> {
            val failure = params.exception as? Failure ?: Failure("INTERNAL", params.exception.toString())
            val error = GraphqlErrorBuilder.newError(params.dataFetchingEnvironment)
                .message(failure.message)
                .extensions(mapOf("type" to failure.type))
                .build()
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build())
        }
    }

    fun start() {
        server = serve(url, "front-api-stand-in", ::handle)
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(call: Call): Pair<Int, Any?> {
        val path = URI(url).path
        if (call.path.startsWith("/files/")) return file(call)
        if (call.path != path) return 404 to mapOf("errors" to listOf(mapOf("message" to "No ${call.path}")))
        val account = accounts.accountOf(call.bearer())
            ?: return 401 to mapOf("errors" to listOf(mapOf("message" to "Unauthorized")))
        val request = when (call.method) {
            "POST" -> call.body(Map::class.java)
            "GET" -> call.query().let { q -> q + mapOf("variables" to q["variables"]?.let { json.fromJson(it, Map::class.java) }) }
            else -> return 405 to null
        }
        @Suppress("UNCHECKED_CAST")
        val input = ExecutionInput.newExecutionInput()
            .query(request["query"] as? String ?: return 400 to mapOf("errors" to listOf(mapOf("message" to "No query"))))
            .operationName(request["operationName"] as? String)
            .variables((request["variables"] as? Map<String, Any?>).orEmpty())
            .graphQLContext(mapOf("account" to account))
            .build()
        return 200 to graphQL.execute(input).toSpecification()
    }

    private fun file(call: Call): Pair<Int, Any?> {
        val upload = store.uploads[call.path.removePrefix("/files/")] ?: return 404 to null
        return when (call.method) {
            "PUT", "POST" -> {
                if (upload.expirationTime.isBefore(OffsetDateTime.now())) return 403 to mapOf("error" to "expired")
                upload.bytes = call.bytes
                upload.contentType = call.header("Content-Type")
                200 to null
            }
            "GET" -> upload.bytes?.let {
                call.exchange.responseHeaders.set("Content-Type", upload.contentType ?: "application/octet-stream")
                200 to it
            } ?: (404 to null)
            else -> 405 to null
        }
    }

    fun fileUrl(id: String) = "$origin/files/$id"

    // region Wiring

    private fun wiring(): RuntimeWiring = RuntimeWiring.newRuntimeWiring()
        .scalar(scalar("UUID", { it.toString() }) { (it as? String)?.also(UUID::fromString) })
        .scalar(scalar("Date", { it.toString() }) { (it as? String)?.let(LocalDate::parse) })
        .scalar(scalar("DateTime", { it.toString() }) { (it as? String)?.let(OffsetDateTime::parse) })
        .scalar(scalar("JSON", { it }) { it })
        .type("Query") { it.fetchers(queries()) }
        .type("Mutation") { it.fetchers(mutations()) }
        .type("FamilyMember") {
            it.dataFetcher("account") { env -> accountOf(env.getSource<FrontStore.Member>()!!.accountId) }
                .dataFetcher("family") { env -> store.families[env.getSource<FrontStore.Member>()!!.familyId] }
        }
        .type("Family") {
            it.dataFetcher("members") { env -> store.members.values.filter { m -> m.familyId == env.family.id } }
                .dataFetcher("invitations") { env -> store.invitations.values.filter { i -> i.familyId == env.family.id } }
                .dataFetcher("familyProducts") { env -> store.dorraRixes.values.filter { d -> d.familyId == env.family.id } }
                .dataFetcher("devices") { env -> store.devices.values.filter { d -> d.familyId == env.family.id } }
                .dataFetcher("garveNex") { env -> store.children.values.filter { c -> c.familyId == env.family.id } }
        }
        .type("ChildProfile") {
            it.dataFetcher("photo") { env -> env.getSource<FrontStore.ChildProfile>()!!.photoId?.let { id -> Image("ChildProfilePhoto", id) } }
        }
        .type("DorraRix") {
            it.dataFetcher("product") { env -> store.products[env.getSource<FrontStore.DorraRix>()!!.productSlug] }
        }
        .type("Product") {
            it.dataFetcher("mainImage") { env -> Image("Image", env.getSource<FrontStore.Product>()!!.mainImageId) }
                .dataFetcher("categories") { env -> env.getSource<FrontStore.Product>()!!.categories.map { s -> mapOf("slug" to s) } }
                .dataFetcher("barcodes") { env -> env.getSource<FrontStore.Product>()!!.barcodes.map { b -> mapOf("barcode" to b) } }
                .dataFetcher("class") { env -> env.getSource<FrontStore.Product>()!!.productClass }
        }
        .type(TypeRuntimeWiring.newTypeWiring("ImageSizes").typeResolver { env -> env.schema.getObjectType(env.getObject<Image>().typename) })
        .type("Image") { it.dataFetcher("url", ::imageUrl) }
        .type("ChildProfilePhoto") { it.dataFetcher("url", ::imageUrl) }
        .type("EvreRoSceneImage") { it.dataFetcher("url", ::imageUrl) }
        .build()

    /** An image of one of the ImageSizes types, by upload id. */
    class Image(val typename: String, val id: String)

    private fun imageUrl(env: DataFetchingEnvironment): String {
        val id = when (val source = env.getSource<Any>()) {
            is Image -> source.id
            is Map<*, *> -> source["id"].toString()
            else -> source.toString()
        }
        val format = (env.getArgument<String>("format") ?: "WEBP").lowercase()
        return "${fileUrl(id)}?width=${env.getArgument<Int>("width")}&height=${env.getArgument<Int>("height")}&format=$format"
    }

    private fun TypeRuntimeWiring.Builder.fetchers(fetchers: Map<String, DataFetcher<*>>) = dataFetchers(fetchers)

    private fun scalar(name: String, out: (Any) -> Any, parse: (Any?) -> Any?): GraphQLScalarType =
        GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, Any> {
            override fun serialize(value: Any, context: GraphQLContext, locale: Locale): Any = out(value)

            override fun parseValue(input: Any, context: GraphQLContext, locale: Locale): Any =
                runCatching { parse(input) }.getOrNull() ?: throw CoercingParseValueException("Not a $name: $input")

            override fun parseLiteral(input: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale): Any =
                parseValue(literal(input)!!, context, locale)
        }).build()

    private fun literal(value: Value<*>): Any? = when (value) {
        is StringValue -> value.value
        is IntValue -> value.value.toInt()
        is FloatValue -> value.value.toDouble()
        is BooleanValue -> value.isValue
        is ArrayValue -> value.values.map(::literal)
        is ObjectValue -> value.objectFields.associate { it.name to literal(it.value) }
        else -> null
    }

    // endregion

    // region Rules

    private val DataFetchingEnvironment.account: AccountServer.Account get() = graphQlContext.get<AccountServer.Account>("account")!!
    private val DataFetchingEnvironment.family: FrontStore.Family get() = getSource()!!

    private fun accountOf(accountId: String): Map<String, Any?> {
        val account = accounts.accountById(accountId)
        return mapOf(
            "id" to accountId,
            "email" to (account?.email ?: ""),
            "givenName" to (account?.givenName ?: ""),
            "familyName" to (account?.familyName ?: ""),
        )
    }

    private fun notFound(what: String, id: Any?): Nothing = throw Failure("ENTITY_NOT_FOUND", "$what $id not found")

    private fun membership(env: DataFetchingEnvironment, familyId: String): FrontStore.Member {
        store.families[familyId] ?: notFound("Family", familyId)
        return store.members.values.firstOrNull { it.familyId == familyId && it.accountId == env.account.sub }
            ?: throw Failure("FORBIDDEN", "Not a member of family $familyId")
    }

    private fun admin(env: DataFetchingEnvironment, familyId: String): FrontStore.Member =
        membership(env, familyId).takeIf { it.admin } ?: throw Failure("FORBIDDEN", "Only admins of family $familyId may do this")

    private fun child(env: DataFetchingEnvironment, id: String) =
        (store.children[id] ?: notFound("Child profile", id)).also { membership(env, it.familyId) }

    private fun dorraRix(env: DataFetchingEnvironment, id: String) =
        (store.dorraRixes[id] ?: notFound("DorraRix", id)).also { membership(env, it.familyId) }

    private fun device(env: DataFetchingEnvironment, id: String) =
        (store.devices[id] ?: notFound("Named device", id)).also { membership(env, it.familyId) }

    private fun invitation(env: DataFetchingEnvironment, id: String) =
        (store.invitations[id] ?: notFound("Invitation", id)).also { admin(env, it.familyId) }

    private fun DataFetchingEnvironment.input(name: String): Map<String, Any?> = getArgument(name)!!

    private fun newId() = UUID.randomUUID().toString()

    private fun childInput(input: Map<String, Any?>): Triple<String, LocalDate, Pair<Double?, Double?>> {
        val name = (input["name"] as String).trim()
        val birthday = input["birthday"] as LocalDate
        if (name.isEmpty()) throw Failure("BAD_USER_INPUT", "The name is empty")
        if (birthday.isAfter(LocalDate.now())) throw Failure("BAD_USER_INPUT", "The birthday is in the future")
        return Triple(name, birthday, (input["heightCm"] as Number?)?.toDouble() to (input["weightKg"] as Number?)?.toDouble())
    }

    @Suppress("UNCHECKED_CAST")
    private fun newDevice(familyId: String, dorraRixId: String, input: Map<String, Any?>) = FrontStore.NamedDevice(
        id = newId(),
        familyId = familyId,
        name = input["name"] as String,
        dorraRixId = dorraRixId,
        macAddress = (input["macAddress"] as String).uppercase(),
        settings = input["settings"] as? Map<String, Any?> ?: throw Failure("BAD_USER_INPUT", "settings must be an object"),
        type = input["type"] as String,
    ).also { store.devices[it.id] = it }

    // endregion

    private fun queries(): Map<String, DataFetcher<*>> = mapOf(
        "myFamilyMemberships" to DataFetcher { env -> store.members.values.filter { it.accountId == env.account.sub } },
        "family" to DataFetcher { env ->
            val id = env.getArgument<String>("id")!!
            store.families[id]?.also { membership(env, id) }
        },
        "products" to DataFetcher { env ->
            val countries = env.getArgument<List<String>>("countries")
            val categories = env.getArgument<List<String>>("categorySlugs")
            store.products.values
                .filter { p -> countries == null || p.availableInCountryCodes.any { it in countries } }
                .filter { p -> categories == null || p.categories.any { it in categories } }
                .sortedBy { it.name }
        },
        "product" to DataFetcher { env -> store.products[env.getArgument<String>("slug")] },
        "vehicle" to DataFetcher { env -> vehicle(env.getArgument<String>("vinCode")!!) },
        "troubleshootingDataUpload" to DataFetcher {
            val database = store.newUpload()
            val metadata = store.newUpload()
            mapOf(
                "databaseUrl" to fileUrl(database.id),
                "metadataUrl" to fileUrl(metadata.id),
                "expiration" to database.expirationTime,
            )
        },
        "availablePredefinedEvreRoSceneImages" to DataFetcher { store.predefinedSceneImages.map { Image("EvreRoSceneImage", it) } },
    )

    /** Model year from the VIN's 10th character; make and model are not decoded here. */
    private fun vehicle(vinCode: String): Map<String, Any?> {
        val vin = vinCode.trim().uppercase()
        if (!Regex("[A-HJ-NPR-Z0-9]{17}").matches(vin)) throw Failure("BAD_USER_INPUT", "$vinCode is not a VIN")
        val index = "ABCDEFGHJKLMNPRSTVWXY123456789".indexOf(vin[9])
        val year = when {
            index < 0 -> null
            vin[6].isLetter() && 2010 + index <= Year.now().value + 1 -> 2010 + index
            else -> 1980 + index
        }
        return mapOf("vinCode" to vin, "brand" to null, "model" to null, "modelYear" to year?.toString())
    }

    private fun mutations(): Map<String, DataFetcher<*>> = mapOf(
        "createNewFamily" to DataFetcher { env ->
            val name = env.getArgument<String>("name")!!.trim()
            if (name.isEmpty()) throw Failure("BAD_USER_INPUT", "The family name is empty")
            val family = FrontStore.Family(newId(), name).also { store.families[it.id] = it }
            FrontStore.Member(newId(), family.id, env.account.sub, admin = true, relationshipToDependant = "OTHER")
                .also { store.members[it.id] = it }
            family
        },
        "joinFamily" to DataFetcher { env ->
            val code = env.getArgument<String>("invitationCode")!!.trim()
            val invitation = store.invitations.values.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: throw Failure("INVALID_INVITATION_CODE", "No invitation $code")
            if (invitation.expiresAt.isBefore(Instant.now())) throw Failure("INVITATION_EXPIRED", "Invitation $code has expired")
            if (store.members.values.any { it.familyId == invitation.familyId && it.accountId == env.account.sub }) {
                throw Failure("ALREADY_MEMBER", "Already a member of this family")
            }
            store.invitations.remove(invitation.id)
            FrontStore.Member(newId(), invitation.familyId, env.account.sub, invitation.admin, invitation.relationshipToDependant)
                .also { store.members[it.id] = it }
            store.families[invitation.familyId]
        },
        "inviteToExistingFamily" to DataFetcher { env ->
            val familyId = env.getArgument<String>("familyId")!!
            admin(env, familyId)
            val invite = env.input("invite")
            val email = (invite["email"] as String).trim()
            if ('@' !in email) throw Failure("BAD_USER_INPUT", "$email is not an e-mail")
            if (store.members.values.any { it.familyId == familyId && accounts.accountById(it.accountId)?.email.equals(email, true) }) {
                throw Failure("ALREADY_MEMBER", "$email is already a member of this family")
            }
            FrontStore.Invitation(
                id = newId(),
                familyId = familyId,
                givenName = invite["givenName"] as String,
                familyName = invite["familyName"] as String,
                email = email,
                admin = invite["admin"] as Boolean,
                relationshipToDependant = invite["relationshipToDependant"] as String,
                expiresAt = Instant.now().plus(INVITATION_DAYS, ChronoUnit.DAYS),
            ).also { store.invitations[it.id] = it }
        },
        "cancelInvitation" to DataFetcher { env ->
            invitation(env, env.getArgument<String>("id")!!).also { store.invitations.remove(it.id) }
        },
        "resendInvitation" to DataFetcher { env ->
            invitation(env, env.getArgument<String>("id")!!).also { it.expiresAt = Instant.now().plus(INVITATION_DAYS, ChronoUnit.DAYS) }
        },
        "removeFamilyMember" to DataFetcher { env ->
            val member = store.members[env.getArgument<String>("id")!!] ?: notFound("Family member", env.getArgument<String>("id"))
            if (member.accountId != env.account.sub) admin(env, member.familyId)
            store.members.remove(member.id)
            member
        },
        "updateFamilyMember" to DataFetcher { env ->
            val member = store.members[env.getArgument<String>("id")!!] ?: notFound("Family member", env.getArgument<String>("id"))
            if (member.accountId != env.account.sub) admin(env, member.familyId) else membership(env, member.familyId)
            member.relationshipToDependant = env.input("familyMember")["relationshipToDependant"] as String
            member
        },
        "addChildProfile" to DataFetcher { env ->
            val familyId = env.getArgument<String>("familyId")!!
            membership(env, familyId)
            val (name, birthday, size) = childInput(env.input("childProfile"))
            FrontStore.ChildProfile(newId(), familyId, name, birthday, size.first, size.second).also { store.children[it.id] = it }
        },
        "updateChildProfile" to DataFetcher { env ->
            val child = child(env, env.getArgument<String>("id")!!)
            val (name, birthday, size) = childInput(env.input("childProfile"))
            child.apply {
                this.name = name
                this.birthday = birthday
                heightCm = size.first
                weightKg = size.second
            }
        },
        "removeChildProfile" to DataFetcher { env ->
            val child = child(env, env.getArgument<String>("id")!!)
            store.children.remove(child.id)
            store.dorraRixes.values.filter { it.childProfileId == child.id }.forEach { it.childProfileId = null }
            true
        },
        "setChildProfilePhoto" to DataFetcher { env ->
            val child = child(env, env.getArgument<String>("childProfileId")!!)
            val upload = store.uploads[env.getArgument<String>("photoUploadId")!!]?.takeIf { it.bytes != null }
                ?: throw Failure("BAD_USER_INPUT", "No file was uploaded for ${env.getArgument<String>("photoUploadId")}")
            child.apply { photoId = upload.id }
        },
        "removeChildProfilePhoto" to DataFetcher { env ->
            child(env, env.getArgument<String>("childProfileId")!!).photoId = null
            true
        },
        "addDorraRix" to DataFetcher { env ->
            val familyId = env.getArgument<String>("familyId")!!
            membership(env, familyId)
            val slug = env.getArgument<String>("productSlug")!!
            store.products[slug] ?: notFound("Product", slug)
            val childId = env.getArgument<String>("childProfileId")?.also { child(env, it) }
            val input = env.input("dorraRix")
            val dorraRix = FrontStore.DorraRix(newId(), familyId, input["name"] as String, childId, slug)
            store.dorraRixes[dorraRix.id] = dorraRix
            @Suppress("UNCHECKED_CAST")
            (input["ixtaRen"] as List<Map<String, Any?>>?)?.forEach { newDevice(familyId, dorraRix.id, it) }
            dorraRix
        },
        "removeDorraRix" to DataFetcher { env ->
            val dorraRix = dorraRix(env, env.getArgument<String>("id")!!)
            store.dorraRixes.remove(dorraRix.id)
            store.devices.values.removeIf { it.dorraRixId == dorraRix.id }
            true
        },
        "assignChildProfileToDorraRix" to DataFetcher { env ->
            val dorraRix = dorraRix(env, env.getArgument<String>("dorraRixId")!!)
            val child = child(env, env.getArgument<String>("childProfileId")!!)
            if (child.familyId != dorraRix.familyId) throw Failure("BAD_USER_INPUT", "The child is in another family")
            dorraRix.apply { childProfileId = child.id }
        },
        "unassignChildProfileFromDorraRix" to DataFetcher { env ->
            dorraRix(env, env.getArgument<String>("dorraRixId")!!).apply { childProfileId = null }
        },
        "addNamedDevice" to DataFetcher { env ->
            val familyId = env.getArgument<String>("familyId")!!
            membership(env, familyId)
            val input = env.input("namedDevice")
            val dorraRix = dorraRix(env, input["dorraRixId"] as String)
            if (dorraRix.familyId != familyId) throw Failure("BAD_USER_INPUT", "The DorraRix is in another family")
            newDevice(familyId, dorraRix.id, input)
        },
        "updateNamedDevice" to DataFetcher { env ->
            device(env, env.getArgument<String>("id")!!).apply { name = env.input("namedDevice")["name"] as String }
        },
        "updateNamedDeviceSettings" to DataFetcher { env ->
            @Suppress("UNCHECKED_CAST")
            device(env, env.getArgument<String>("id")!!).apply {
                settings = env.input("namedDevice")["settings"] as? Map<String, Any?> ?: throw Failure("BAD_USER_INPUT", "settings must be an object")
            }
        },
        "removeNamedDevice" to DataFetcher { env ->
            store.devices.remove(device(env, env.getArgument<String>("id")!!).id)
            true
        },
        "registerDevice" to DataFetcher { env ->
            store.pushTokens.computeIfAbsent(env.account.sub) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
                .add(env.getArgument<String>("firebaseToken")!!)
            true
        },
        "unregisterDevice" to DataFetcher { env ->
            store.pushTokens[env.account.sub]?.remove(env.getArgument<String>("firebaseToken"))
            true
        },
        "startChildLeftBehind" to DataFetcher { env ->
            val familyId = env.getArgument<String>("familyId")!!
            membership(env, familyId)
            val info = env.input("info")
            val report = (info["id"] as String?)?.let { store.childLeftBehind[it] }?.takeIf { it.familyId == familyId }
                ?: FrontStore.ChildLeftBehind(info["id"] as String? ?: newId(), familyId, env.account.sub).also { store.childLeftBehind[it.id] = it }
            report.apply { this.info = info }
        },
        "dismissChildLeftBehind" to DataFetcher { env ->
            val report = store.childLeftBehind[env.getArgument<String>("id")!!] ?: notFound("Child left behind", env.getArgument<String>("id"))
            membership(env, report.familyId)
            report.dismissed = true
            true
        },
        "fileUpload" to DataFetcher {
            val upload = store.newUpload()
            mapOf("id" to upload.id, "expirationTime" to upload.expirationTime, "url" to fileUrl(upload.id))
        },
        "updateEvreRoState" to DataFetcher { env ->
            val familyId = env.getArgument<String>("familyId")!!
            membership(env, familyId)
            val family = store.families[familyId]!!
            val now = OffsetDateTime.now()
            val state = env.input("state")
            @Suppress("UNCHECKED_CAST")
            val scenes = (state["scenes"] as List<Map<String, Any?>>).map { scene ->
                scene + mapOf(
                    "image" to (scene["image"] as Map<String, Any?>?)?.let { Image("EvreRoSceneImage", it["id"].toString()) },
                    "lastSyncAt" to (scene["lastSyncAt"] ?: now),
                )
            }
            family.evreRoState = state + mapOf(
                "id" to family.evreRoState["id"],
                "scenes" to scenes,
                "lastSyncAt" to (state["lastSyncAt"] ?: now),
            )
            family.evreRoState
        },
    )

    private companion object {
        const val INVITATION_DAYS = 7L
    }
}
