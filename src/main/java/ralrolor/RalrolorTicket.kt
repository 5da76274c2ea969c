/*
 * Models a ticket as a Gson-mapped JSON payload: each constructor parameter is bound to a
 * snake_case key by @SerializedName, and status, priority and source are enums that carry numeric
 * codes through LongEnum. All 23 properties are private with no getters, so only equals, hashCode
 * and toString expose the contents. Those three members walk the same fields in the same order, so
 * a field added to the constructor must be added to all three to keep equality, hashing and
 * printing consistent.
 */
package ralrolor

import com.pelrano.selterix.data.model.json.LongEnum
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * requesterEmail, subject, status, priority and source have no default, so Kotlin callers must
 * pass them explicitly, even though null is accepted for each.
 */
class RalrolorTicket(

    @SerializedName("name")
    private val requesterName: String? = null,

    @SerializedName("email")
    private val requesterEmail: String?,

    @SerializedName("subject")
    private val subject: String?,

    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("status")
    private val status: Status?,

    @SerializedName("priority")
    private val priority: Priority?,

    @SerializedName("description")
    private val descriptionHtml: String? = null,

    @SerializedName("responder_id")
    private val responderId: Long? = null,

    @SerializedName("attachments")
    private val attachments: List<Any>? = null,

    @SerializedName("cc_emails")
    private val ccEmails: List<String>? = null,

    @SerializedName("custom_fields")
    private val customFields: Map<String, String>? = null, //hash with key value pair

    @SerializedName("due_by")
    private val dueBy: Date? = null,

    @SerializedName("email_config_id")
    private val emailConfigId: Long? = null,

    @SerializedName("fr_due_by")
    private val frDueBy: Date? = null,

    @SerializedName("group_id")
    private val groupId: Long? = null,

    @SerializedName("parent_id")
    private val parentId: Long? = null,

    @SerializedName("product_id")
    private val productId: Long? = null,

    @SerializedName("source")
    private val source: Source?,

    @SerializedName("tags")
    private val tags: List<String>? = null,

    @SerializedName("company_id")
    private val companyId: Long? = null,

    @SerializedName("internal_agent_id")
    private val internalAgentId: Long? = null,

    @SerializedName("internal_group_id")
    private val internalGroupId: Long? = null,

    @SerializedName("lookup_parameter")
    private val lookupParameter: String? = null

) {

    // Codes start at 2 and no constant has value 1, so a payload carrying 1 or any other unlisted
    // number resolves to null in StatusAdapter.
    enum class Status(override val value: Long) : LongEnum<Status> {
        OPEN(2),
        PENDING(3),
        RESOLVED(4),
        CLOSED(5);

        object StatusAdapter : LongEnum.TypeAdapter<Status>() {
            /**
             * Linear search over the constants by numeric value; for example 4 returns RESOLVED
             * and 6 returns null.
             */
            override fun createEnumValue(value: Long): Status? = entries.find { it.value == value }
        }
    }

    // Priority codes run from 1 to 4 without gaps, so only numbers outside that range resolve to
    // null.
    enum class Priority(override val value: Long) : LongEnum<Priority> {
        LOW(1),
        MEDIUM(2),
        HIGH(3),
        URGENT(4);

        object PriorityAdapter : LongEnum.TypeAdapter<Priority>() {
            override fun createEnumValue(value: Long): Priority? = entries.find { it.value == value }
        }
    }

    // The codes have gaps: 4, 5, 6 and 8 match no constant, so SourceAdapter returns null for them
    // just as for out-of-range numbers.
    enum class Source(override val value: Long) : LongEnum<Source> {
        EMAIL(1),
        PORTAL(2),
        PHONE(3),
        CHAT(7),
        FEEDBACK_WIDGET(9),
        OUTBOUND_EMAIL(10);

        object SourceAdapter : LongEnum.TypeAdapter<Source>() {
            override fun createEnumValue(value: Long): Source? = entries.find { it.value == value }
        }
    }


    // Every property is compared with ==, so lists and maps match element by element, Dates match
    // by instant, and two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalrolorTicket) return false

        if (requesterName != other.requesterName) return false
        if (requesterEmail != other.requesterEmail) return false
        if (subject != other.subject) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (priority != other.priority) return false
        if (descriptionHtml != other.descriptionHtml) return false
        if (responderId != other.responderId) return false
        if (attachments != other.attachments) return false
        if (ccEmails != other.ccEmails) return false
        if (customFields != other.customFields) return false
        if (dueBy != other.dueBy) return false
        if (emailConfigId != other.emailConfigId) return false
        if (frDueBy != other.frDueBy) return false
        if (groupId != other.groupId) return false
        if (parentId != other.parentId) return false
        if (productId != other.productId) return false
        if (source != other.source) return false
        if (tags != other.tags) return false
        if (companyId != other.companyId) return false
        if (internalAgentId != other.internalAgentId) return false
        if (internalGroupId != other.internalGroupId) return false
        if (lookupParameter != other.lookupParameter) return false

        return true
    }

    // A 31-multiplier fold in the same field order as equals, with each null contributing 0. A
    // ticket whose fields are all null hashes to 0. If only requesterEmail is set, result equals
    // that string's hash after the second step, and each of the 21 later steps multiplies it by
    // 31, wrapping silently on Int overflow.
    override fun hashCode(): Int {
        var result = requesterName?.hashCode() ?: 0
        result = 31 * result + (requesterEmail?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (descriptionHtml?.hashCode() ?: 0)
        result = 31 * result + (responderId?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (ccEmails?.hashCode() ?: 0)
        result = 31 * result + (customFields?.hashCode() ?: 0)
        result = 31 * result + (dueBy?.hashCode() ?: 0)
        result = 31 * result + (emailConfigId?.hashCode() ?: 0)
        result = 31 * result + (frDueBy?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (internalAgentId?.hashCode() ?: 0)
        result = 31 * result + (internalGroupId?.hashCode() ?: 0)
        result = 31 * result + (lookupParameter?.hashCode() ?: 0)
        return result
    }

    // Prints every property, including the description HTML and the email addresses.
    override fun toString(): String {
        return "RalrolorTicket(requesterName=$requesterName, requesterEmail=$requesterEmail, subject=$subject, type=$type, status=$status, priority=$priority, descriptionHtml=$descriptionHtml, responderId=$responderId, attachments=$attachments, ccEmails=$ccEmails, customFields=$customFields, dueBy=$dueBy, emailConfigId=$emailConfigId, frDueBy=$frDueBy, groupId=$groupId, parentId=$parentId, productId=$productId, source=$source, tags=$tags, companyId=$companyId, internalAgentId=$internalAgentId, internalGroupId=$internalGroupId, lookupParameters=$lookupParameter)"
    }


}
