<html><body>Orders</body></html>
