#!/usr/bin/env python3
"""Stand-in for the app's backend and its payment API, which can't be had here.

Serves, on 127.0.0.1 under /app/, the four calls that RetrofitClient makes (each a JSON POST
answered in JSON), the payment API api.php, and a plain payment page standing in for the payment
gateway: it shows the order and never marks anything paid. Users, the admin's bank details and the
amount limits come from backend.json beside this file; orders and payment requests are kept in
memory while it runs.  Start: python3 stubs/backend.py [port]   (default 8080)
"""
import json
import sys
from html import escape
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

DATA = json.loads((Path(__file__).parent / "backend.json").read_text())
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
orders = []
payment_requests = []


def dashboard(body):
    user = DATA["users"].get(body.get("unique_token"))
    if user is None:
        return {"status": "false", "msg": "No such user"}
    return {"status": "true", "wallet_amt": user["wallet"]}


def bank_details(body):
    return {"status": "true", "msg": "Bank details", "bank_details": [DATA["bank_details"]]}


def limits(body):
    return {"status": "true", "min_amt": DATA["min_amt"], "max_amt": DATA["max_amt"]}


def point_added(body):
    if body.get("unique_token") not in DATA["users"]:
        return {"status": "false", "msg": "Unknown user: request not recorded"}
    app = next((name for name in ("upigpay", "upiphonepe", "otherupi") if body.get(name) == "1"), "otherupi")
    payment_requests.append({key: body.get(key) for key in ("unique_token", "amount", "txn_id", "txn_ref")} | {"app": app})
    return {"status": "true", "msg": "Payment of \u20b9 %s recorded (request %d)" % (body.get("amount"), len(payment_requests))}


def payment_api(query):
    mobile, amount = query.get("number", ""), query.get("amount", "")
    user = next((user for user in DATA["users"].values() if user["mobile"] == mobile), None)
    if user is None:
        return {"status": False, "message": "No user with mobile number %s" % mobile}
    if not amount.isdigit():
        return {"status": False, "message": "Amount must be a whole number"}
    if not int(DATA["min_amt"]) <= int(amount) <= int(DATA["max_amt"]):
        return {"status": False, "message": "Amount must be between %s and %s" % (DATA["min_amt"], DATA["max_amt"])}
    orders.append({"name": query.get("name", user["name"]), "mobile": mobile, "amount": amount})
    url = "http://127.0.0.1:%d/app/pay?order=%d" % (PORT, len(orders))
    return {"status": True, "message": "Order created", "data": {"payment_url": url}}


CALLS = {"getdashboardData": dashboard, "AddpointbankdetailsApi": bank_details,
         "Addpoint_lastpointrequest_Api": limits, "Addpoint_pointAdded_Api": point_added}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, content, kind="application/json"):
        data = (json.dumps(content) if kind == "application/json" else content).encode()
        self.send_response(code)
        self.send_header("Content-Type", kind + "; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        call = CALLS.get(self.path.removeprefix("/app/"))
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if call is None:
            return self.send(404, {"status": "false", "msg": "Unknown call"})
        try:
            self.send(200, call(json.loads(body or b"{}")))
        except ValueError:
            self.send(400, {"status": "false", "msg": "The request is not JSON"})

    def do_GET(self):
        url = urlsplit(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        if url.path == "/app/api.php":
            return self.send(200, payment_api(query))
        order = query.get("order", "")
        if url.path == "/app/pay" and order.isdigit() and 0 < int(order) <= len(orders):
            found = orders[int(order) - 1]
            page = ("<!DOCTYPE html><html><body><h1>Order %s</h1><p>%s (%s)</p><p>Amount: \u20b9 %s</p>"
                    "<p>This stand-in gateway takes no payment.</p></body></html>"
                    % (order, escape(found["name"]), escape(found["mobile"]), escape(found["amount"])))
            return self.send(200, page, "text/html")
        self.send(404, {"status": False, "message": "Not found"})


if __name__ == "__main__":
    print("Serving the stand-in backend on http://127.0.0.1:%d/app/" % PORT)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
