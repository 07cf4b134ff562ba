// Stand-in for the app's backend (Common's address), which cannot be had here: a small HTTP server
// on 127.0.0.1 that computes each answer from the request and data.json beside it.
package backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest

class BackendServer(port: Int, dataFile: File = File("stubs/backend/data.json")) {
    private val gson = Gson()
    private val data: MutableMap<String, MutableList<MutableMap<String, Any>>> =
        gson.fromJson(dataFile.readText(), object : TypeToken<MutableMap<String, MutableList<MutableMap<String, Any>>>>() {}.type)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    private class Refused(val reason: String) : Exception(reason)

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty() + "&" + exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = query.split("&").filter { "=" in it }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val body = try {
            mapOf("error_code" to 0, "reason" to "成功", "result" to synchronized(data) { route(exchange.requestURI.path, params) })
        } catch (e: Refused) {
            mapOf("error_code" to 1, "reason" to e.reason)
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(path: String, p: Map<String, String>): Any = when (path) {
        "/m/user/phone/pwd/login" -> {
            val user = data.getValue("users").find { it["phone"] == p["phone"] && it["password"] == p["password"] }
                ?: throw Refused("手机号或密码错误")
            user.filterKeys { it != "password" } + ("token" to sign(user["userId"].toString() + System.nanoTime()))
        }
        "/m/notice/list" -> page(data.getValue("notices"), p)
        "/m/operGuide/list" -> page(data.getValue("guides"), p)
        "/m/pos/type/list" -> page(data.getValue("types"), p)
        "/m/pos/listByType" -> page(data.getValue("pos").filter { it["type"] == p["type"] }, p)
        "/m/order/list" -> page(data.getValue("orders").filter { it["userId"] == p["userId"] }, p)
        "/m/order/ali/preOrder" -> {
            val pos = data.getValue("pos").find { it["id"] == p["posId"] } ?: throw Refused("机具不存在")
            val id = (data.getValue("orders").size + 1).toString()
            val order = mutableMapOf<String, Any>("id" to id, "userId" to need(p, "userId"), "totalPrice" to pos.getValue("depositPrice"),
                "orderStatus" to 0, "niceName" to need(p, "contact"), "contact" to need(p, "phone"), "provinceCity" to "",
                "detalisAdress" to need(p, "address"), "orderPos" to listOf(mapOf("id" to id + "-1", "orderId" to id,
                    "posDetailsId" to pos["id"], "type" to pos["type"], "icon" to "", "title" to pos["title"], "remark" to pos["remark"])))
            data.getValue("orders").add(order)
            order
        }
        "/m/feedback/add" -> added("feedback", mapOf("userId" to p["userId"].orEmpty(), "content" to need(p, "content")))
        "/m/agentApply/add" -> added("agentApply", mapOf("userId" to p["userId"].orEmpty(), "name" to need(p, "name"), "phone" to need(p, "phone")))
        "/m/skws/getBankList" -> data.getValue("banks").map { it.filterKeys { k -> k != "applyUrl" } }
        "/m/skws/creditCardApply" -> {
            val bank = data.getValue("banks").find { it["id"] == p["bankId"] } ?: throw Refused("银行不存在")
            val orderNo = "CC" + bank["id"] + need(p, "userId") + System.currentTimeMillis()
            val check = sign(orderNo + bank["id"])
            mapOf("order_no" to orderNo, "check_value" to check, "bank_url" to "${bank["applyUrl"]}?order_no=$orderNo&check_value=$check")
        }
        else -> throw Refused("未知接口 $path")
    }

    private fun need(p: Map<String, String>, key: String) = p[key]?.takeIf { it.isNotBlank() } ?: throw Refused("缺少参数 $key")

    private fun added(kind: String, entry: Map<String, String>): Map<String, Any> {
        val list = data.getOrPut(kind) { mutableListOf() }
        val row = mutableMapOf<String, Any>("id" to (list.size + 1).toString()) + entry
        list.add(row.toMutableMap())
        return row
    }

    private fun page(rows: List<Map<String, Any>>, p: Map<String, String>): List<Map<String, Any>> {
        val size = p["pageSize"]?.toIntOrNull() ?: rows.size.coerceAtLeast(1)
        val from = ((p["currentPage"]?.toIntOrNull() ?: 1) - 1) * size
        return rows.drop(from).take(size)
    }

    private fun sign(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
