-- VERSION table of the schema-version scripts (SQLVersionDAOCore); run once before the first start
create table VERSION (
  ID numeric(18) not null primary key,
  PRODUCT_NAME varchar(100) not null,
  NAME varchar(255) not null,
  DESCRIPTION varchar(2000),
  DATE_OF_RUN date,
  RUN_STATUS numeric(1) not null,
  ERROR_MESSAGE varchar(2000)
)
