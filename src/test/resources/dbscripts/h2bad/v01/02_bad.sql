create tabel BROKEN (ID numeric(18))
